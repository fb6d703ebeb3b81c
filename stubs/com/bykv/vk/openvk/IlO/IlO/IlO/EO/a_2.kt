// Stand-in for a video-cache request type of the Pangle ads SDK (not served here): only the members the
// app names.
package com.bykv.vk.openvk.IlO.IlO.IlO.EO

/** The parameters of one cached video; cl() is its cache key. */
open class a_2(private val key: String?) {
    fun cl(): String? = key

    fun vCE(): Any? = null
}
