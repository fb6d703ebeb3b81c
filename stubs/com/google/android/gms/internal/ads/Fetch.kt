/*
 * Stand-in for internals of the Google Mobile Ads SDK (the prefetch task, its flag, a load-failure listener), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package com.google.android.gms.internal.ads

class k6_2 {
    fun a() {}
}

class s8_2 {
    fun t(): Any? = false

    companion object {
        @JvmField val b = s8_2()
    }
}

interface Vc {
    fun c(code: Int)
}
