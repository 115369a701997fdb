package com.norlator.ttthree.logging.impl.am;

import com.norlator.ttthree.logging.am.AdditionalMessageConstants;
import com.norlator.ttthree.logging.am.AdditionalMessageKey;

public class AdditionalMessageBuilder implements AdditionalMessageConstants
{
    protected StringBuilder sb;

    protected static final String KEY_SEPARATOR = ":";
    protected static final String KEY_VALUE_SEPARATOR = ";";

    protected static final String ESCAPE_CHAR = "=";
    /**
     * The encoding is the escape char followed by the lowercase hex code of the character, so a
     * literal "=" becomes "=" plus the hex of '=' itself.
     */
    protected static final String ESCAPE_CHAR_ENCODING = ESCAPE_CHAR
        + Integer.toHexString(ESCAPE_CHAR.charAt(0));

    /**
     * Same scheme for the key separator, so a ":" inside a value cannot end the value early.
     */
    protected static final String KEY_SEPARATOR_ENCODING = ESCAPE_CHAR
        + Integer.toHexString(KEY_SEPARATOR.charAt(0));

    /**
     * Same scheme for the pair separator, so a ";" inside a value cannot split the pair.
     */
    protected static final String KEY_VALUE_SEPARATOR_ENCODING = ESCAPE_CHAR
        + Integer.toHexString(KEY_VALUE_SEPARATOR.charAt(0));

    /**
     * Constructs a new, empty builder
     */
    public AdditionalMessageBuilder()
    {
        this.sb = new StringBuilder();
    }

    /**
     * Creates a new builder from an existing Additional Message
     * 
     * @param additionalMessage
     */
    public AdditionalMessageBuilder(String additionalMessage)
    {
        // Forces a trailing separator so that later appended pairs start on a fresh pair; an empty
        // message becomes just ";".
        this.sb = new StringBuilder(additionalMessage);
        if (!additionalMessage.endsWith(KEY_VALUE_SEPARATOR))
        {
            this.sb.append(KEY_VALUE_SEPARATOR);
        }
    }

    /**
     * Adds a key-value pair to the additional message
     * 
     * @param key
     * @param value
     * @return the builder object (may be used for sequential call)
     */
    public AdditionalMessageBuilder append(AdditionalMessageKey key, String value)
    {
        assert key != null : "key must not be null!";

        // A null value adds nothing, not even the key, so a lookup of that key later finds no
        // entry.
        if (value == null)
        {
            // null values are not added
        }
        else
        {
            // The escape char must be replaced first; doing it later would re-escape the "="
            // introduced by the other two encodings.
            String encodedValue = value.replaceAll(ESCAPE_CHAR, ESCAPE_CHAR_ENCODING).replaceAll(
                KEY_SEPARATOR, KEY_SEPARATOR_ENCODING).replaceAll(KEY_VALUE_SEPARATOR,
                KEY_VALUE_SEPARATOR_ENCODING);

            this.sb.append(key.getKey()).append(KEY_SEPARATOR).append(encodedValue).append(
                KEY_VALUE_SEPARATOR);
        }
        return this;
    }

    /**
     * Adds a key-value pair to the additional message
     * 
     * @param key
     * @param value
     * @return the builder object (may be used for sequential call)
     */
    public AdditionalMessageBuilder append(AdditionalMessageKey key, Integer value)
    {
        assert key != null;
        if (value == null)
        {
            return this;
        }
        // Numbers are appended without escaping since their string forms contain none of the
        // separators.
        this.sb.append(key.getKey()).append(KEY_SEPARATOR).append(value).append(KEY_VALUE_SEPARATOR);
        return this;
    }

    /**
     * Adds a key-value pair to the additional message
     * 
     * @param key
     * @param value
     * @return the builder object (may be used for sequential call)
     */
    public AdditionalMessageBuilder append(AdditionalMessageKey key, Long value)
    {
        assert key != null;
        if (value == null)
        {
            return this;
        }
        this.sb.append(key.getKey()).append(KEY_SEPARATOR).append(value).append(KEY_VALUE_SEPARATOR);
        return this;
    }

    /**
     * Adds a key-value pair to the additional message
     * 
     * @param key
     * @param value
     * @return the builder object (may be used for sequential call)
     */
    public AdditionalMessageBuilder append(AdditionalMessageKey key, Double value)
    {
        assert key != null;
        if (value == null)
        {
            return this;
        }
        this.sb.append(key.getKey()).append(KEY_SEPARATOR).append(value).append(KEY_VALUE_SEPARATOR);
        return this;
    }

    /**
     * Arguments alternate key, value, key, value; a value is converted with toString, so a null
     * value throws here rather than being skipped.
     */
    public static String build(Object... data)
    {
        // Checked only when assertions are enabled; otherwise an odd length fails on data[k + 1]
        // and a non-key fails on the cast.
        assert validBuildParameters(data) : "invalid parameters";
        AdditionalMessageBuilder amb = new AdditionalMessageBuilder();
        for (int k = 0; k < data.length; k += 2)
        {
            // The String overload is always used, so numbers go through the escaping path too.
            amb.append((AdditionalMessageKey) data[k], data[k + 1].toString());
        }
        return amb.toString();
    }

    private static boolean validBuildParameters(Object[] data)
    {
        // An empty array is valid and builds an empty message.
        if (data.length > 0 && data.length % 2 != 0)
        {
            return false;
        }
        for (int k = 0; k < data.length; k += 2)
        {
            if (!(data[k] instanceof AdditionalMessageKey))
            {
                return false;
            }
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return this.sb.toString();
    }
}
