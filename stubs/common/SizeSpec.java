// Stand-in for the ad size of an ad web view in the Google Mobile Ads SDK (play-services-ads, not
// served here).
package common;

public final class SizeSpec {
    public final int width;
    public final int height;
    public final int flags;

    public SizeSpec(int width, int height, int flags) {
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
