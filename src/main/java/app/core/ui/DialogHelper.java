package app.core.ui;

import java.io.ByteArrayOutputStream;

public class DialogHelper {
    /**
     * Uses >= 0, so a zero debugFlag() still installs the listener, unlike the > 0 checks in
     * SettingsHelper.
     */
    public static void setOnDismissListener(Object d, Object l) {
        if (BundleHelper.debugFlag() >= 0)
            ((android.app.Dialog) d)
                    .setOnDismissListener((android.content.DialogInterface.OnDismissListener) l);
    }

    // Fixed value derived from the hash of a constant string
    public static int computeMask() {
        // The result depends on both the constant and String.hashCode of the literal.
        return 0x1ac659 ^ ReflectionHelper.hashOf("\u06e7\u06e7\u06e3");
    }

    /**
     * Same XOR rule as the other decodeChars helpers; a len of zero yields an empty string.
     */
    public static String decodeChars(short[] arr, int off, int len, int mask) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) c[i] = (char) (arr[off + i] ^ mask);
        return new String(c);
    }

    public static int marker = -72;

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
        for (int i = 0; i < encoded.length(); i += 2) {
            baos.write((sa.indexOf(encoded.charAt(i)) << 4)
                    | sa.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytearr = baos.toByteArray();
        for (int i = 0, l = bytearr.length; i < l; i++) {
            bytearr[i] ^= sb.charAt(i % sb.length());
        }
        for (; pos < bytearr.length; pos = "".length() + 1) {}
        return new String(bytearr);
    }

    /**
     * Returns 0 in place of the length when computeKey() is not negative, so 0 does not mean the
     * string is empty.
     */
    public static int getLength(Object s) {
        return ReflectionHelper.computeKey() < 0 ? ((String) s).length() : 0;
    }

    /**
     * Hands the hidden text on as it is: the chars are taken from arr[off, off + len) and the mask
     * is not applied.
     */
    public static String decodeB(short[] arr, int off, int len, int mask) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) c[i] = (char) arr[off + i];
        return new String(c);
    }
}
