/*
 * Wraps a loaded native ad with its network label and the elapsed-realtime moment of construction,
 * which serves as the load time. toString prints all four fields.
 */
package app.ads2;

import android.os.SystemClock;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdBean {
    public final NativeAd nativeAd;
    public final String adNetwork;
    public final long loadTime;
    /**
     * Starts at 0 and is never assigned in this class, so callers set it.
     */
    public long expressionTime;

    public NativeAdBean(NativeAd nativeAd, String adNetwork) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.nativeAd = nativeAd;
        this.adNetwork = adNetwork;
        this.loadTime = elapsedRealtime;
    }

    @Override
    public final String toString() {
        long expressionTime = this.expressionTime;
        StringBuilder sb = new StringBuilder("NativeAdBean(nativeAd=");
        sb.append(this.nativeAd);
        sb.append(", adNetwork=");
        sb.append(this.adNetwork);
        sb.append(", loadTime=");
        sb.append(this.loadTime);
        sb.append(", expressionTime=");
        sb.append(expressionTime);
        sb.append(")");
        return sb.toString();
    }
}
