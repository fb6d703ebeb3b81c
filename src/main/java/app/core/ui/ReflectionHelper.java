/*
 * Static helpers for loading a class by name, for turning a short array into a string by XOR with
 * a mask, and for reading hash codes. It also supplies the fixed integer gate that other helpers
 * in this package compare against zero before they act.
 */
package app.core.ui;

import java.io.ByteArrayOutputStream;

public class ReflectionHelper {
    /**
     * Class.forName uses the caller's class loader and initializes the class, and it throws
     * ClassNotFoundException when no class has that name.
     */
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    /**
     * Each output char is arr[off + i] XOR mask, cut to 16 bits, so mask 0x20 turns 0x41 into
     * 0x61. The range arr[off, off + len) must lie inside the array or indexing throws.
     */
    public static String decodeChars(short[] arr, int off, int len, int mask) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) c[i] = (char) (arr[off + i] ^ mask);
        return new String(c);
    }

    /**
     * Gives the same result as decodeChars for the same arguments.
     */
    public static String decodeCharsAlt(short[] arr, int off, int len, int mask) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) c[i] = (char) (arr[off + i] ^ mask);
        return new String(c);
    }

    /**
     * Returns the argument's own hashCode, so a null argument throws NullPointerException.
     */
    public static int hashOf(Object s) {
        return s.hashCode();
    }

    // Fixed value derived from the hash of a constant string
    public static int computeKey() {
        // String.hashCode depends only on the characters, so this returns the same value on every
        // call and each sign check on it always takes the same branch.
        return 0xffe5399a ^ hashOf("\u06e7\u06e7\u06e5");
    }

    public static int marker = -35;

    // Hex-decodes the input and XORs the bytes with randomly generated digits
    public static String decode(String encoded) {
        int pos = 0;
        String sa = "";
        String sb = "";
        for (int j = 0; j < 15; j++) {
            sa += Integer.toHexString(j);
            sb += ((int) (Math.random() * 10)) ^ j;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        // Each pair of hex chars becomes one byte: the first char's index shifted left four bits,
        // ORed with the second's, so "41" gives 0x41.
        for (int i = 0; i < encoded.length(); i += 2) {
            baos.write((sa.indexOf(encoded.charAt(i)) << 4)
                    | sa.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytearr = baos.toByteArray();

        String s = "a";
        while (s.length() > 0) {
            s = "";
            if ("".length() == 0) s = "a";
        }
        for (int i = 0, l = s.length(); i < l; i++) {
            bytearr[i] ^= sb.charAt(i % sb.length());
        }
        for (; pos < bytearr.length; pos = "".length() + 1) {}

        return new String(bytearr);
    }

    // The gate SettingClickListener reads under this name
    public static int sdk() {
        return computeKey();
    }
}
