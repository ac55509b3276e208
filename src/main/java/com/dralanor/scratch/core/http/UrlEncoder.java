/*
 * Works per UTF-8 byte rather than per character: each byte is widened to a char in 0..255 and
 * tested against the set chosen for the component. Allowed bytes are copied as-is, and the rest go
 * through appendEncoded. No set admits anything outside ASCII, so multi-byte characters are
 * escaped byte by byte; for example, "é" has bytes C3 A9 and becomes "%C3%A9".
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.Encodings;

/**
 * Percent-encodes the UTF-8 bytes of a string, leaving as they are the characters
 * allowed in the given URL component.
 */
public class UrlEncoder {

    /**
     * Indexed by nibble value, giving uppercase hex.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * The mask stops sign extension: byte 0xC3, which Java holds as -61, becomes char 195 rather
     * than 0xFFC3.
     */
    public static char toChar(byte b) {
        return (char) (0xFF & b);
    }

    /**
     * An empty value gives an empty string, and null throws. For example, "a b&c" becomes
     * "a%20b%26c" as QUERY_PARAM but "a%20b&c" as QUERY, where '&' is allowed.
     */
    public static String encode(String value, UrlComponent component) {
        UrlCharacterSet characterSet = UrlCharacterSet.fromComponent(component);
        StringBuilder result = new StringBuilder();
        byte[] bytes = value.getBytes(Encodings.UTF_8);
        for (byte aByte : bytes) {
            char codepoint = toChar(aByte);
            if (characterSet.isAllowed(codepoint)) {
                result.append(codepoint);
            } else {
                appendEncoded(result, codepoint);
            }
        }

        return result.toString();
    }

    /**
     * Values up to 0x0F need an explicit leading zero, so 0x0A becomes "%0A"; larger values are
     * split into high and low nibbles, so 0xC3 becomes "%C3".
     */
    private static void appendEncoded(StringBuilder result, char codepoint) {
        if (codepoint <= 0x0F) {
            result.append('%');
            result.append('0');
            result.append(HEX_DIGITS[codepoint]);
        } else if (codepoint < 0xFF) {
            result.append('%');
            result.append(HEX_DIGITS[(codepoint >> 4) & 0xF]);
            result.append(HEX_DIGITS[codepoint & 0xF]);
        }
    }

    /**
     * Constants must stay in the same order as UrlComponent, because fromComponent looks them up
     * by ordinal.
     */
    enum UrlCharacterSet {
        PATH_SEGMENT() {
            @Override
            public boolean isAllowed(char codepoint) {
                return this.isPchar(codepoint);
            }
        },
        QUERY() {
            @Override
            public boolean isAllowed(char codepoint) {
                return this.isPchar(codepoint) ||
                        ('/' == codepoint) ||
                        ('?' == codepoint) ||
                        ('[' == codepoint) ||
                        (']' == codepoint) ||
                        ('=' == codepoint);
            }
        },
        /**
         * The exclusions are tested first and override pchar's sub-delims, so "a=b" becomes
         * "a%3Db" while '/' and '?' stay literal.
         */
        QUERY_PARAM() {
            @Override
            public boolean isAllowed(char codepoint) {
                return ('=' != codepoint) &&
                        ('+' != codepoint) &&
                        ('&' != codepoint) &&
                        (this.isPchar(codepoint) ||
                                ('/' == codepoint) ||
                                ('?' == codepoint));
            }
        };

        /**
         * An ordinal lookup with no name check, which relies on the two enums having matching
         * order.
         */
        public static UrlCharacterSet fromComponent(UrlComponent component) {
            return UrlCharacterSet.values()[component.ordinal()];
        }

        public abstract boolean isAllowed(char codepoint);

        /**
         * ASCII letters only: 'a' to 'z' (0x61 to 0x7A) and 'A' to 'Z' (0x41 to 0x5A).
         */
        protected boolean isAlpha(char codepoint) {
            return (codepoint >= 0x61 && codepoint <= 0x7A) ||
                    (codepoint >= 0x41 && codepoint <= 0x5A);
        }

        /**
         * ASCII digits '0' to '9' only.
         */
        protected boolean isDigit(char codepoint) {
            return codepoint >= 0x30 && codepoint <= 0x39;
        }

        protected boolean isSubDelim(char codepoint) {
            return ('!' == codepoint) ||
                    ('$' == codepoint) ||
                    ('&' == codepoint) ||
                    ('\'' == codepoint) ||
                    ('(' == codepoint) ||
                    (')' == codepoint) ||
                    ('*' == codepoint) ||
                    ('+' == codepoint) ||
                    (',' == codepoint) ||
                    (';' == codepoint) ||
                    ('=' == codepoint);
        }

        protected boolean isUnreserved(char codepoint) {
            return isAlpha(codepoint) ||
                    isDigit(codepoint) ||
                    ('-' == codepoint) ||
                    ('.' == codepoint) ||
                    ('_' == codepoint) ||
                    ('~' == codepoint);
        }

        /**
         * The base set for all three components: unreserved characters, sub-delims, ':' and '@'.
         */
        protected boolean isPchar(char codepoint) {
            return isUnreserved(codepoint) ||
                    isSubDelim(codepoint) ||
                    (':' == codepoint) ||
                    ('@' == codepoint);
        }
    }
}
