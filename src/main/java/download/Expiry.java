/*
 * Mutable holder of a single long expiry value.
 */
package download;

import com.google.android.gms.internal.play_billing.B_2;

public final class Expiry extends B_2 {
    public long expiry;
}
