package com.norlator.ttthree.logging.model;

/**
 * Result of comparing a sent event with a received one. A higher priority means a more specific
 * result; isMatch tells whether the kind counts as a successful match.
 */
public enum MatchKind {
    /**
     * The send event matches the received event
     */
    MATCH(9, true),
    /**
     * A typed any matches every other event
     */
    TYPED_ANY_MATCH(8, true),
    /**
     * The send event has the same type as the received event, but the data
     * compare failed.
     */
    DATA_MISMATCH(7, false),
    /**
     * The event types mismatch
     */
    TYPE_MISMATCH(6, false),
    /**
     * The send event does not match the received event
     */
    MISMATCH(5, false),
    /**
     * A timeout timer expired
     */
    TIMEOUT_MATCH(4, true),
    /**
     * Lower priority than a typed any match and a timeout, but still counted as a match.
     */
    ANY_MATCH(3, true),
    CHECKED_MATCH(2, true),
    /**
     * Lowest priority and not counted as a match, so any known kind ranks above it.
     */
    UNKNOWN(1, false),;

    private final int priority;
    private final boolean isMatch;

    MatchKind(int priority, boolean isMatch) {
        this.priority = priority;
        this.isMatch = isMatch;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Shows the priority with the name, for example MATCH(9).
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(name()).append("(").append(priority).append(")");
        return result.toString();
    }
}
