/*
 * Mutable holder of start, end, count and last offset; only the no-argument constructor presets
 * lastOffset, to -1.
 */
package download;

import com.google.android.gms.internal.play_billing.B_2;

public final class ByteRange extends B_2 {
    public int count;
    public long end;
    public long lastOffset;
    public long start;

    public ByteRange() {
        this.lastOffset = -1;
    }

    // Leaves lastOffset at zero instead of -1.
    public ByteRange(int i) {
    }
}
