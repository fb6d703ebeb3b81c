// Stand-in for a value type of the script interpreter inside the measurement SDK of Google Analytics for
// Firebase (play-services-measurement internals, not served here), under the obfuscated name the app's
// copies of its array helpers use: only the members those helpers name.
package com.google.android.gms.internal.measurement;

import java.util.List;
import script.ExecutionContext;

/** Something callable from a script with a list of argument values. */
public interface m_2 {
    n_2 c(ExecutionContext context, List<n_2> args);
}
