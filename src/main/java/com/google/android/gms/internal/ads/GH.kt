package com.google.android.gms.internal.ads

/** App helpers that the optimizer outlined into this class: string building. */
object GH {
    @JvmStatic
    fun h(prefix: String, value: Boolean): String = prefix + value

    @JvmStatic
    fun j(builder: StringBuilder, a: String?, b: String?, c: String?): String = builder.append(a).append(b).append(c).toString()

    @JvmStatic
    fun k(builder: StringBuilder, a: String?, b: Any?, c: String?, d: String?): String =
        builder.append(a).append(b).append(c).append(d).toString()
}
