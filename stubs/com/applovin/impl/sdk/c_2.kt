// Stand-ins for internals of the AppLovin SDK's file cache whose callback bodies the app's copies name;
// the SDK keeps those bodies private, so nothing runs here.
package com.applovin.impl.sdk

import java.io.File

open class c_2 {
    /** The state of one cached file. */
    open class a_2

    /** A request for one cached file. */
    open class c_3

    /** Told the state of a cached file. */
    interface b_2 {
        fun a(state: a_2)
    }

    companion object {
        @JvmStatic
        fun b(owner: c_2?, file: File?, request: c_3?, state: a_2?) {
        }
    }
}

open class d_2 {
    companion object {
        @JvmStatic
        fun b(owner: d_2?, state: c_2.a_2?) {
        }
    }
}
