// Stand-in for a value type of the script interpreter inside the measurement SDK of Google Analytics for
// Firebase (play-services-measurement internals, not served here), under the obfuscated name the app's
// copies of its array helpers use: only the members those helpers name.
package com.google.android.gms.internal.measurement;

import java.util.List;
import script.ExecutionContext;

/** A method value: called with its argument values. */
public abstract class h_2 implements n_2, m_2 {
    @Override
    public Boolean k() {
        return true;
    }
}
