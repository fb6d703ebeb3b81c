package app.core.ui;

import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;

public class IntentHelper {
    // Fixed value derived from the hash of a constant string
    public static int computeFlag() {
        return 0xffe54dc4 ^ ReflectionHelper.hashOf("\u06e2\u06e0\u06e2");
    }

    /**
     * Each char is arr[off + i] XOR mask, cut to 16 bits; off + len must not exceed arr.length.
     * Example: 0x61 with mask 0x20 gives 'A'.
     */
    public static String decodeChars(short[] arr, int off, int len, int mask) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ mask);
        }
        return new String(out);
    }

    public static int marker = 65;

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
     * Returns the listener's index only when computeKey() is zero or negative, otherwise 0; h must
     * be a SettingClickListener.
     */
    public static int readIndex(Object h) {
        return ReflectionHelper.computeKey() <= 0
                ? ((SettingClickListener) h).index : 0;
    }

    /**
     * Sets the data only when computeCode() is non-negative; otherwise returns null and leaves the
     * intent as it was.
     */
    public static Intent setDataUri(Object i, Object u) {
        return SettingsHelper.computeCode() >= 0 ? ((Intent) i).setData((Uri) u) : null;
    }

    /**
     * Hands the hidden text on as it is: the chars are taken from arr[off, off + len) and the mask
     * is not applied.
     */
    public static String decodeA(short[] arr, int off, int len, int mask) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) c[i] = (char) arr[off + i];
        return new String(c);
    }

    // The gate SettingClickListener reads under this name
    public static int level() {
        return computeFlag();
    }
}
