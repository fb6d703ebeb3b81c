// Stand-in for the Google Mobile Ads SDK's registry of native ad views (play-services-ads, not
// served here).
package U3;

import android.view.View;

import java.util.WeakHashMap;

public final class e_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
