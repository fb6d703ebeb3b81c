// Stand-ins for internals of the AppLovin SDK's ad code whose mapping function the app's copy names; the
// SDK keeps that body private, so nothing is mapped here.
package com.applovin.impl.sdk.ad

import com.applovin.impl.v4

open class e_2

open class b_2 {
    companion object {
        @JvmStatic
        fun z(owner: e_2?, value: v4?): Any? = null
    }
}
