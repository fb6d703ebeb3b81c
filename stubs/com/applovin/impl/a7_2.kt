// Stand-in for an internal of the AppLovin SDK whose background task the app's copy runs; the served
// SDK has no such member under this name, so nothing runs here.
package com.applovin.impl

object a7_2 {
    @JvmStatic
    fun c() {
    }
}
