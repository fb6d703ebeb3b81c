package app.ads2;

import adsdk.AdItem;

public final class AdSlot {
    public final AdItem request;
    /**
     * Starts false, and nothing in this class sets it, so whoever handles the load result must
     * mark success.
     */
    public boolean loadedSuccessfully = false;

    public AdSlot(AdItem request) {
        this.request = request;
    }
}
