/*
 * Mutable holder pairing a byte array with a version and a timestamp.
 */
package download;

import com.google.android.gms.internal.play_billing.B_2;

public final class CacheEntry extends B_2 {
    public byte[] data;
    public int version;
    public long timestamp;
}
