/*
 * Builds a load-failure log line for an ad id, formatted only when invoke runs. Kinds 0 and 1
 * embed the error's string form after a banner prefix and differ only by a space after "adId:".
 * Any other kind uses a reward prefix and reads the code and message.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import functions.Function0;

public final class FailedLoadMessage implements Function0 {
    public final int kind;
    public final String adId;
    public final LoadAdError loadError;

    public FailedLoadMessage(String adId, LoadAdError loadError, int kind) {
        this.kind = kind;
        this.adId = adId;
        this.loadError = loadError;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Admob_Banner:: onAdFailedToLoad: adId: " + adId + ", loadAdError: " + loadError;
            case 1:
                return "Admob_Banner:: onAdFailedToLoad: adId:" + adId + ", loadAdError: " + loadError;
            default:
                // Reads code and message through the AdError parent type. A null error throws
                // here, while the banner kinds print it as null.
                AdError error = loadError;
                return "Admob_reward:: onAdFailedToLoad: adId: " + adId + ", code: " + error.getCode() + ", message: " + error.getMessage();
        }
    }
}
