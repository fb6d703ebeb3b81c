/*
 * Builds one of two auto-reload log lines from an ad id and a delay, and only when invoke runs.
 * Kind 0 gives the plain form, and any other kind gives the delayRunnable form.
 */
package app.ads2;

import functions.Function0;

public final class AutoReloadMessage implements Function0 {
    public final int kind;
    public final String adId;
    public final long delayTime;

    public AutoReloadMessage(int kind, long delayTime, String adId) {
        this.kind = kind;
        this.adId = adId;
        this.delayTime = delayTime;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "Admob:: autoReload: adId: " + adId + ", delayTime: " + delayTime;
            default:
                return "Admob:: autoReload: delayRunnable adId: " + adId + ", delayTime: " + delayTime;
        }
    }
}
