/*
 * Stand-in for an internal of the Google Mobile Ads SDK (its content prefetcher), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package contentfetch;

import com.google.android.gms.internal.ads.k6_2;

/** Never fetches: fetching stays disabled. */
public class ContentFetcher {
    public final boolean fetchEnabled = false;
    public final Object lock = new Object();
    public k6_2 fetchTask;

    public boolean isFetched() {
        return false;
    }

    public boolean isUpToDate() {
        return false;
    }
}
