// Stand-ins for internals of the AppLovin SDK whose callback bodies the app's copies name; the SDK keeps
// those bodies private, so nothing runs here.
package com.applovin.impl

/** A fullscreen ad. */
open class h_2

open class i_2 {
    open class b_2

    companion object {
        @JvmStatic
        fun a(owner: i_2?, listener: b_2?, first: String?, second: String?) {
        }
    }
}
