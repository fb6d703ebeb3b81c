// Stand-in for an internal of the AppLovin SDK whose callback body the app's copy names; the SDK keeps
// that body private, so nothing runs here.
package com.applovin.impl

open class c0_2 {
    companion object {
        @JvmStatic
        fun a(impl: c0_2?, flag: Boolean, work: Runnable?) {
        }
    }
}
