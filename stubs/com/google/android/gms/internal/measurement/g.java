// Stand-in for a value type of the script interpreter inside the measurement SDK of Google Analytics for
// Firebase (play-services-measurement internals, not served here), under the obfuscated name the app's
// copies of its array helpers use: only the members those helpers name.
package com.google.android.gms.internal.measurement;

/** A number value. */
public class g implements n_2 {
    public final Double value;

    public g(Double value) {
        this.value = value;
    }

    @Override
    public Boolean k() {
        return value != null && value != 0 && !value.isNaN();
    }
}
