// Stand-in for the background executors of the Google Mobile Ads SDK (play-services-ads, not served here).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Pd {
    public static final Executor a = Executors.newSingleThreadExecutor();
}
