/*
 * Names the keys of additional messages, each holding the text that is written before its colon,
 * such as "messageId".
 */
package com.norlator.ttthree.logging.am;

/**
 * The keys of an additional message.
 */
public enum AdditionalMessageKey {

    MESSAGE_ID("messageId"),

    SCOPE_ID("scopeId");

    private final String key;

    private AdditionalMessageKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
