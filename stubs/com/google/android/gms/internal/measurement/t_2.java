// Stand-in for a value type of the script interpreter inside the measurement SDK of Google Analytics for
// Firebase (play-services-measurement internals, not served here), under the obfuscated name the app's
// copies of its array helpers use: only the members those helpers name.
package com.google.android.gms.internal.measurement;

import script.ExecutionContext;

/** Evaluates one script value in a context. */
public interface t_2 {
    n_2 c(ExecutionContext context, n_2 value);
}
