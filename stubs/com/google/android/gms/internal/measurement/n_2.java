// Stand-in for a value type of the script interpreter inside the measurement SDK of Google Analytics for
// Firebase (play-services-measurement internals, not served here), under the obfuscated name the app's
// copies of its array helpers use: only the members those helpers name.
package com.google.android.gms.internal.measurement;

/** A script value; k() is its truth value. */
public interface n_2 {
    Boolean k();
}
