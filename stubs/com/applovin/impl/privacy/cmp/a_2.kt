// Stand-in for an internal of the AppLovin SDK's consent flow whose callback body the app's copy names;
// the SDK keeps that body private, so nothing runs here.
package com.applovin.impl.privacy.cmp

import com.applovin.impl.g0_2
import com.google.android.ump.FormError

open class a_2 {
    /** Told when the consent flow finishes. */
    interface a_3

    companion object {
        @JvmStatic
        fun g(settings: g0_2?, callback: a_3?, owner: a_2?, error: FormError?) {
        }
    }
}
