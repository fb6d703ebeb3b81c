package com.google.android.gms.internal.play_billing

/** A billing message whose b() hands out its value. */
interface N0 {
    fun b(): Any?
}
