/*
 * Stand-in for internals of Google Analytics for Firebase (the measurement SDK's protobuf writer and
 * byte string), which the decompiled ConvertHelper names under these obfuscated names and which no
 * served library has: its finishWrite helper compiles against them. Nothing in the app calls it.
 */
package com.google.android.gms.internal.measurement

/** An array writer: g is its limit and h its position. */
open class T1_2 {
    @JvmField
    var g = 0

    @JvmField
    var h = 0
}

/** A byte string over array. */
class S1_2(@JvmField val array: ByteArray)
