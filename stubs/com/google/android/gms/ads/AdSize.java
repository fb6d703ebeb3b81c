// Stand-in for the Google Mobile Ads SDK public API (com.google.android.gms:play-services-ads),
// whose classes are not served here: only the members the app calls. No ad ever fills.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
