/*
 * Wraps Android widget, Intent and activity calls behind sign checks on fixed gate values from
 * BundleHelper.debugFlag, ReflectionHelper.computeKey, IntentHelper.computeFlag and its own
 * computeCode. When a check fails, a void call does nothing, isSwitchChecked returns false, and
 * the Intent and activity getters return null. Arguments arrive as Object and are cast only inside
 * the passing branch.
 */
package app.core.ui;

import android.app.Activity;
import android.content.Intent;

import com.brisafen.home.ui.activity.SettingActivity;

import java.io.ByteArrayOutputStream;

public class SettingsHelper {
    /**
     * Only a positive debugFlag lets this call setChecked, and a non-SwitchCompat argument then
     * throws ClassCastException.
     */
    public static void setSwitchChecked(Object sw, boolean b) {
        if (BundleHelper.debugFlag() > 0) {
            ((androidx.appcompat.widget.SwitchCompat) sw).setChecked(b);
        }
    }

    public static void printStackTrace(Object t) {
        if (BundleHelper.debugFlag() > 0) ((Throwable) t).printStackTrace();
    }

    public static boolean enabled;

    /**
     * Reading the state through CompoundButton accepts any switch or checkbox subclass, and the
     * method returns false whenever the gate is not positive.
     */
    public static boolean isSwitchChecked(Object sw) {
        return BundleHelper.debugFlag() > 0
                ? ((android.widget.CompoundButton) sw).isChecked() : false;
    }

    // Fixed value derived from the hash of a constant string
    public static int computeCode() {
        // Built the same way as ReflectionHelper.computeKey with another constant string, so the
        // value is fixed for the life of the process, and mode returns the same value.
        return 0x1aa75a ^ ReflectionHelper.hashOf("\u06df\u06e2\u06e3");
    }

    /**
     * Example: with mask 0x20, arr[off] = 0x41 becomes 'a'.
     */
    public static String decodeChars(short[] arr, int off, int len, int mask) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (arr[off + i] ^ mask);
        }
        return new String(out);
    }

    // Hex-decodes the input and XORs the bytes with randomly generated digits
    public static String decode(String encoded) {
        String sa = "";
        String sb = "";
        for (int j = 0; j < 15; j++) {
            sa += Integer.toHexString(j);
            sb += ((int) (Math.random() * 10)) ^ j;
        }
        while (sa.length() > 0) {}

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            baos.write((sa.indexOf(encoded.charAt(i)) << 4)
                    | sa.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytearr = baos.toByteArray();
        for (int i = 0, l = bytearr.length; i < l; i++) {
            bytearr[i] ^= sb.charAt(i % sb.length());
        }
        return new String(bytearr);
    }

    /**
     * The context must be an Activity, because the cast is to Activity and not to Context.
     */
    public static void startActivity(Object c, Object i) {
        if (SettingsHelper.computeCode() >= 0) {
            ((Activity) c).startActivity((Intent) i);
        }
    }

    /**
     * When computeKey is negative, this stores boolean n under key x and returns the same Intent,
     * as Intent.putExtra does.
     */
    public static Intent putExtra(Object i, Object x, boolean n) {
        return ReflectionHelper.computeKey() < 0 ? ((Intent) i).putExtra((String) x, n) : null;
    }

    /**
     * h must be a SettingClickListener, or the cast throws once the gate passes.
     */
    public static SettingActivity getActivity(Object h) {
        return ReflectionHelper.computeKey() < 0
                ? ((SettingClickListener) h).activity : null;
    }

    /**
     * Restricts the Intent to the package named p, but only when computeFlag is negative.
     */
    public static Intent setPackage(Object i, Object p) {
        return IntentHelper.computeFlag() < 0
                ? ((Intent) i).setPackage((String) p) : null;
    }

    /**
     * Hands the hidden text on as it is: the chars are taken from arr[off, off + len) and the mask
     * is not applied.
     */
    public static String decodeD(short[] arr, int off, int len, int mask) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) c[i] = (char) arr[off + i];
        return new String(c);
    }

    // The gate SettingClickListener reads under this name
    public static int mode() {
        return computeCode();
    }
}
