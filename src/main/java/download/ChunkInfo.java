/*
 * Mutable holder of a mode, flags, an offset and a length.
 */
package download;

import com.google.android.gms.internal.play_billing.B_2;

public final class ChunkInfo extends B_2 {
    public int mode;
    public long offset;
    public int flags;
    public long length;
}
