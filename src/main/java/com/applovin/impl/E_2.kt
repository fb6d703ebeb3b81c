package com.applovin.impl

/** App helpers that the optimizer outlined into this class: map puts and string building. */
object E_2 {
    /** Puts name1 -> id1 and name2 -> id2 into map (layout name lookups). */
    @JvmStatic
    fun t(id1: Int, map: HashMap<Any?, Any?>, name1: String, id2: Int, name2: String) {
        map[name1] = id1
        map[name2] = id2
    }

    @JvmStatic
    fun o(value: Long, prefix: String): String = prefix + value

    /** a + b + the length of s, a builder capacity. */
    @JvmStatic
    fun j(a: Int, b: Int, s: String): Int = a + b + s.length
}
