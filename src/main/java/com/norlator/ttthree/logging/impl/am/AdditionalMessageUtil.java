/*
 * Reads values back from additional-message strings made of "key:value" pairs separated by ";",
 * the form AdditionalMessageBuilder writes. getValue finds the first matching pair and passes the
 * text after its first colon through XMLUtil.unquoteIsoControl. The numeric getters parse that
 * text, and parse turns every pair into a map.
 */
package com.norlator.ttthree.logging.impl.am;

import com.norlator.ttthree.logging.am.AdditionalMessageKey;
import com.norlator.util.xml.XMLUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class AdditionalMessageUtil
{
    /**
     * Returns the unquoted value of the first pair with the key name, or null when none matches.
     */
    public static String getValue(String am, AdditionalMessageKey key)
    {
        assert (am != null);

        String value = null;

        // StringTokenizer never returns empty tokens, so ";;" or a trailing ";" yields no pair.
        StringTokenizer st = new StringTokenizer(am, ";");
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            // The key name must be followed by ":" or end the pair, so a longer key that begins
            // with the same name does not match.
            if (token.startsWith(key.getKey() + ":") || token.equals(key.getKey()))
            {
                int separatorPos = token.indexOf(":");
                value = XMLUtil
                    .unquoteIsoControl(token.substring(separatorPos + ":".length()));
                // Only the first match counts; later pairs with the same key are ignored.
                break;
            }
        }
        return value;
    }

    public static Long getLongValue(String am, AdditionalMessageKey key)
    {
        assert (am != null);

        Long longValue = null;
        String strValue = getValue(am, key);
        if (strValue != null)
        {
            try {
                // A missing key and text that is not a whole number both give null, e.g. "n:12"
                // gives 12 and "n:1.5" gives null.
                longValue = Long.valueOf(strValue);
            }
            catch (NumberFormatException e) {
                // ignore
            }
        }
        return longValue;
    }

    public static Double getDoubleValue(String am, AdditionalMessageKey key)
    {
        assert (am != null);

        Double doubleValue = null;
        String strValue = getValue(am, key);
        if (strValue != null)
        {
            try {
                // As in getLongValue, an unparsable value such as "abc" yields null rather than an
                // exception.
                doubleValue = Double.valueOf(strValue);
            }
            catch (NumberFormatException e) {
                // ignore
            }
        }
        return doubleValue;
    }

    public static Map<String, String> parse(String am)
    {
        Map<String, String> result = new HashMap<String, String>();
        StringTokenizer st = new StringTokenizer(am, ";");
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            String key = null;
            String value = null;
            // Splits at the first colon only, so "k:a:b" maps "k" to "a:b"; a token with no colon
            // is dropped.
            int separatorPos = token.indexOf(":");
            if (separatorPos != -1)
            {
                key = token.substring(0, separatorPos);
                value = XMLUtil.unquoteIsoControl(token.substring(separatorPos + 1));
            }
            if (key != null)
            {
                // On a duplicate key the later pair overwrites the earlier one, unlike getValue,
                // which keeps the first.
                result.put(key, value);
            }
        }
        return result;
    }
}
