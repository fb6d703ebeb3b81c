// Stand-ins for internals of the AppLovin SDK whose callback bodies the app's copies name; the SDK keeps
// those bodies private, so nothing runs here.
package com.applovin.impl

/** A fullscreen ad. */
open class h_2

open class i_2 {
    open class b_2

    companion object {
        @JvmStatic
        fun a(owner: i_2?, listener: b_2?, first: String?, second: String?) {
        }
    }
}

open class a1_2 {
    companion object {
        @JvmStatic
        fun b(owner: a1_2?, adView: com.applovin.impl.adview.a_2?, activity: android.app.Activity?, tag: String?) {
        }
    }
}

/** Consent-flow settings. */
open class g0_2

/** A JSON target of a settings source. */
open class y1_2

open class z1_2 {
    companion object {
        @JvmStatic
        fun a(source: z1_2?, key: String?, target: y1_2?, json: org.json.JSONObject?) {
        }
    }
}
