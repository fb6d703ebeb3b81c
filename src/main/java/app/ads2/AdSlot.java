/*
 * Pairs a banner AdView with a mutable loaded flag that starts false.
 */
package app.ads2;

import com.google.android.gms.ads.AdView;

public final class AdSlot {
    public final AdView ad;
    public boolean loaded = false;

    public AdSlot(AdView ad) {
        this.ad = ad;
    }
}
