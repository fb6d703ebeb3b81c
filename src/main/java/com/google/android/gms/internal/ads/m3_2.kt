package com.google.android.gms.internal.ads

import android.view.View
import app.action.CollageBorderPanel
import app.action.CollageLayoutPanel
import app.action.CollageProgressHolder
import app.action.CollageRecyclerHolder
import app.choose.ui.ClickHandler
import app.collage.databinding.ActivityCollageBinding
import app.collage2.BorderState
import app.collage2.CollageItemHolder
import app.collage2.CollageStateHandler
import app.collage3.CollageBackground
import app.core.media.CollageBackgroundPanel
import com.callevex.collage.CollageActivity
import com.google.android.gms.internal.play_billing.B_2
import state.CollageConfig

/**
 * Collage editor helper (an app class the optimizer placed in this package): a is the activity, b
 * the screen binding, c the collage data, d the open tool tab (layout at start), e to j the tool panels, each built
 * the first time its tab opens: e layout, f border, g background, h margins, j ratio. The five tool
 * tabs under the collage open their panel in frameLayout28; background sub-panels use
 * frameLayout29.
 */
class m3_2(activity: CollageActivity, binding: ActivityCollageBinding, config: CollageConfig) {
    @JvmField var a: Any? = activity
    @JvmField var b: Any? = binding
    @JvmField var c: Any? = config
    @JvmField var d: Any? = BorderState.LAYOUT
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var j: Any? = null

    private val tabs = listOf(
        CollageItemHolder(BorderState.LAYOUT, binding.alphaLayout13, binding.imageView14, binding.textView15),
        CollageItemHolder(BorderState.RATIO, binding.alphaLayout16, binding.imageView17, binding.textView18),
        CollageItemHolder(BorderState.BORDER, binding.alphaLayout19, binding.imageView20, binding.textView21),
        CollageItemHolder(BorderState.BACKGROUND, binding.alphaLayout22, binding.imageView23, binding.textView24),
        CollageItemHolder(BorderState.MARGIN, binding.alphaLayout25, binding.imageView26, binding.textView27),
    )

    init {
        tabs.forEach { B_2.E(it.parentView, 100L, ClickHandler(this, 1, it)) }
        // The layout tab is open from the start: ClickHandler kind 1 reads d as a tab, never null.
        c(BorderState.LAYOUT)
        a()
        // The photos are published once, so the collage view builds one image per cell.
        config.photosLiveData.value = config.photos
        // The selected background (the colours entry at start) is applied as the background panel applies it.
        config.selectedBackground?.let { b(it) }
    }

    /** Marks the open tab and shows the tool container only while a tab is open. */
    fun a() {
        tabs.forEach { it.parentView.isSelected = it.activity == d }
        (b as ActivityCollageBinding).frameLayout28.visibility = if (d == null) View.GONE else View.VISIBLE
    }

    /** Applies a background to the collage data; the activity observes it. */
    fun b(background: CollageBackground) {
        val config = c as CollageConfig
        config.selectedBackground = background
        config.backgroundLiveData.value = background
    }

    /** Opens the panel of the tab in the tool container, building it the first time. */
    fun c(tab: BorderState) {
        val activity = a as CollageActivity
        val binding = b as ActivityCollageBinding
        val config = c as CollageConfig
        val container = binding.frameLayout28
        val panelView: View = when (tab) {
            BorderState.LAYOUT -> ((e ?: CollageLayoutPanel(activity, container, config, CollageStateHandler(this, 5)).also { e = it }) as CollageLayoutPanel).rootView
            BorderState.BORDER -> ((f ?: CollageBorderPanel(activity, container, config, CollageStateHandler(this, 0), CollageStateHandler(this, 1)).also { f = it }) as CollageBorderPanel).view
            BorderState.BACKGROUND -> ((g ?: CollageBackgroundPanel(activity, container, config, binding.frameLayout29, CollageStateHandler(this, 2), CollageStateHandler(this, 7)).also { g = it }) as CollageBackgroundPanel).rootView
            BorderState.MARGIN -> ((h ?: CollageProgressHolder(activity, container, config, CollageStateHandler(this, 4)).also { h = it }) as CollageProgressHolder).rootView
            BorderState.RATIO -> ((j ?: CollageRecyclerHolder(activity, container, config, CollageStateHandler(this, 6)).also { j = it }) as CollageRecyclerHolder).rootView
        }
        container.removeAllViews()
        container.addView(panelView)
    }
}
