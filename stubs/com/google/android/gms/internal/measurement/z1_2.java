// Stand-in for the content-provider flag cache of the measurement SDK of Google Analytics for Firebase
// (play-services-measurement-impl's zzic, whose members are private), under the obfuscated name the app's
// merged ContentObserver (app.observers.UriObserver) uses: only the members that observer reads.
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.Map;

public class z1_2 {
    /** Run after the cached values are dropped. */
    public final Runnable c;
    /** Lock for the cached values. */
    public final Object e = new Object();
    /** The cached values; null until read again. */
    public volatile Map<String, String> f;
    /** Listeners told of a change. */
    public final List<Object> g;

    public z1_2(Runnable c, List<Object> g) {
        this.c = c;
        this.g = g;
    }
}
