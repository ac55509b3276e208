/*
 * Converts byte arrays to lowercase hex strings, two digits per byte, and back.
 */
package com.dralanor.scratch.core.hex;

public class HexUtils {

    public static String toHex(byte[] bytes) {
        final StringBuilder hexBuilder = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking reads the byte as unsigned, so -1 becomes ff, not ffffffff.
            String hexNibble = Integer.toHexString(aByte & 0xFF);
            // Pads single digits: 10 gives a, written 0a, so fromHex can split the string in
            // pairs.
            if (hexNibble.length() == 1) {
                hexBuilder.append('0');
            }
            hexBuilder.append(hexNibble);
        }

        return hexBuilder.toString();
    }

    public static byte[] fromHex(String data) {
        if (data.length() % 2 != 0) {
            throw new RuntimeException("Cannot convert to binary an hexadecimal string with an odd length.");
        }

        final byte[] bytes = new byte[(data.length() + 1) / 2];
        for (int i = 0, currentByte = 0; i < data.length(); currentByte++) {
            // The end expression also advances i by two; ff parses to 255, which the byte cast
            // turns into -1.
            String nibbleString = data.substring(i, i += 2);
            bytes[currentByte] = (byte) Integer.parseInt(nibbleString, 16);
        }

        return bytes;
    }
}
