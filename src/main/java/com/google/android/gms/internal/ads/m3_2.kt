package com.google.android.gms.internal.ads

import app.collage.databinding.ActivityCollageBinding
import app.collage2.BorderState
import app.collage3.CollageBackground
import com.callevex.collage.CollageActivity
import state.CollageConfig

/**
 * Collage editor helper (an app class the optimizer placed in this package): a is the activity, b
 * the screen binding, c the collage data, d the open tool tab, e to j the tool panels once opened.
 */
class m3_2(activity: CollageActivity, binding: ActivityCollageBinding, config: CollageConfig) {
    @JvmField var a: Any? = activity
    @JvmField var b: Any? = binding
    @JvmField var c: Any? = config
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var j: Any? = null

    /** Shows the lock overlay again when the chosen items still need premium. */
    fun a() {
        val config = c as CollageConfig
        config.selectedLiveData.value = config.selectedBundles
    }

    /** Applies a background to the collage data; the activity observes it. */
    fun b(background: CollageBackground) {
        val config = c as CollageConfig
        config.selectedBackground = background
        config.backgroundLiveData.value = background
    }

    /** Opens the tool tab. */
    fun c(tab: BorderState) {
        d = tab
    }
}
