// Stand-in for the client flag store of the Google Mobile Ads SDK (play-services-ads, not served
// here): every flag reads as its default. It reads the flag type S7_2 of the ads flag registry stand-in.
package app.ads;

import com.google.android.gms.internal.ads.S7_2;

public final class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(S7_2 flag) {
            return flag.defaultValue;
        }
    }
}
