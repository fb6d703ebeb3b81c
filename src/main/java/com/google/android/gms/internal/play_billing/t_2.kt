package com.google.android.gms.internal.play_billing

/** An immutable run of bytes in a billing message: d() is its size, a(i) the byte at i. */
interface t_2 {
    fun d(): Int

    fun a(index: Int): Byte
}
