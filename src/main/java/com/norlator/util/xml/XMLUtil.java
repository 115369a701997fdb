package com.norlator.util.xml;

public class XMLUtil {

    /**
     * The escape sign is '=', not '%'.
     */
    private static final char QUOTE_CHAR = '=';

    /**
     * Turns each "=" followed by two hex digits back into the character of that code, for example
     * "=3a" into ":". All other text is left as it is.
     */
    public static String unquoteIsoControl(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        int i = 0;
        while (i < value.length()) {
            char c = value.charAt(i);
            // Both digits must exist: "=3a" at the end is decoded, a trailing "=3" is kept as
            // text.
            if (c == QUOTE_CHAR && i + 2 < value.length() && isHex(value.charAt(i + 1))
                    && isHex(value.charAt(i + 2))) {
                // Two hex digits give a code from 0 to 255, e.g. "=3d" becomes "=".
                sb.append((char) Integer.parseInt(value.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }
}
