// Stand-in for an internal class of the Open Measurement SDK bundled with the Google Mobile Ads SDK
// (not served here): only the members the app names.
package app.measurement.ref;

import android.view.View;
import java.lang.ref.WeakReference;

public class WeakViewRef extends WeakReference<View> {
    public WeakViewRef(View view) {
        super(view);
    }
}
