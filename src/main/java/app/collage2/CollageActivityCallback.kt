/*
 * A one-argument function object; kind, fixed at construction, decides how the untyped argument is
 * cast and where it goes. Kinds 0–6 forward a single setting (layout, swap mode, finish result,
 * FilterItem, border, ratio, radius) to collageView or the activity. Kind 7 replaces the layout
 * list, resets the selection and refreshes both panels. Any other kind takes an optional
 * MediaImageLoader and attaches or detaches the edit panel. The argument must match the kind:
 * kinds 0–7 cast without a null check, so a null or wrong type throws.
 */
package app.collage2

import android.view.View
import android.view.ViewGroup
import app.action.CollageLayoutPanel
import app.collage.databinding.ActivityCollageBinding
import app.collage3.CollageBorder
import app.collage3.CollageItem
import app.collage3.CollageLayout
import app.collage3.FilterItem
import app.collage3.MediaImageLoader
import app.core.firebase.AndroidUtils
import app.media.action.MediaUtils
import app.core.logging.DelegateHolder
import app.core.media.CollageBackgroundPanel
import app.core.tasks.ChoosePicUpdate
import com.callevex.collage.CollageActivity
import com.callevex.collage.save.CollageSaveActivity
import events.EventLogger
import app.core.log.LoggerRegistry

/**
 * Collage activity callback
 * Handles callbacks for collage activity events
 */
class CollageActivityCallback(
    private val activity: CollageActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val layout = arg as CollageLayout
                activity.binding?.collageView?.setCollageLayout2(layout, true)
                // The lock view follows shouldShowTip after each layout change: visible when true,
                // gone otherwise.
                val tip = activity.collageData.shouldShowTip()
                activity.binding?.vipLockView?.visibility = if (tip) View.VISIBLE else View.GONE
            }
            1 -> {
                val swapMode = arg as Boolean
                activity.binding?.collageView?.setSwapState(swapMode)
                // Only leaving swap mode rebuilds the picture list; entering it just changes
                // collageView's state.
                if (!swapMode) {
                    val panel = activity.adHelper?.g as CollageBackgroundPanel?
                    panel?.imagePanel?.let { p ->
                        p.items = p.buildItems()
                        logDebug { "CollageTT:: refreshCollagePicList: collagePicList: ${p.items}" }
                        p.refreshList()
                    }
                }
            }
            2 -> {
                val success = arg as Boolean
                logDebug { "initListener: finishCollageListener" }
                // A false result leaves the activity open; on true, liveData is reset to false
                // after finish.
                if (success) {
                    activity.finish()
                    CollageSaveActivity.liveData.value = false
                }
            }
            3 -> {
                val margin = arg as FilterItem
                activity.binding?.collageView?.setCollageMarginTop(margin, true)
            }
            4 -> {
                val border = arg as CollageBorder
                logDebug { "CollageTT:: initListener: setCollageBorder it: $border" }
                activity.binding?.collageView?.setCollageBorder2(border, true)
            }
            5 -> {
                val aspectRatio = arg as CollageItem
                val view = activity.binding?.collageView
                view?.let { cv ->
                    logDebug { "CollageViewTT:: setCollageRatio: collageRatio: $aspectRatio" }
                    // The ratio is stored and then requestLayout forces a re-measure; the blur
                    // view gets the same ratio even when collageView is null.
                    cv.collageRatio = aspectRatio
                    cv.requestLayout()
                }
                activity.binding?.blurImageView?.setCollageRatio(aspectRatio)
            }
            6 -> {
                val radius = arg as Float
                activity.binding?.collageView?.setRoundRadius(radius, true)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val items = arg as ArrayList<CollageLayout>
                val data = activity.collageData
                val count = items.size

                // The list is saved through appState before displayLayouts is reloaded with its
                // size, e.g. 12 items gives loadLayouts(activity, 12).
                data.layouts = items
                data.appState.saveLayouts(activity, items)

                data.displayLayouts = data.appState.loadLayouts(activity, count)

                val first = data.displayLayouts?.getOrNull(0)
                // The selection comes from copy() of the first display layout, not the entry
                // itself; an empty or null list leaves selectedLayout null and selectedLiveData
                // unchanged.
                data.selectedLayout = first?.copy()
                data.selectedLayout?.let { layout ->
                    data.selectedLayout = layout
                    data.selectedLiveData.value = layout
                }

                val panel = activity.adHelper?.e as CollageLayoutPanel?
                panel?.apply {
                    val selected = config.selectedLayout
                    // The selection is set before the new list so the adapter has both.
                    adapter.setLayout(selected)
                    adapter.setLayouts(config.displayLayouts)
                }

                val bgPanel = activity.adHelper?.g as CollageBackgroundPanel?
                val imgPanel = bgPanel?.imagePanel
                // The same rebuild-and-refresh sequence as CollageActivityAction kind 0, run after
                // the layouts change.
                imgPanel?.let { p ->
                    p.items = p.buildItems()
                    logDebug { "CollageTT:: refreshCollagePicList: collagePicList: ${p.items}" }
                    p.refreshList()
                }

                activity.tutorialHelper?.a()
            }
            else -> {
                val loader = arg as MediaImageLoader?
                val hasImages = loader != null
                val tutorial = activity.tutorialHelper
                tutorial?.apply {
                    g = loader
                    loader?.let { photo ->
                        val collageBinding = b as ActivityCollageBinding
                        val container = collageBinding.frameLayout28
                        // The panel is built once and cached in e; later photo picks reuse it.
                        if (e == null) {
                            e = app.action.CollageBackgroundPanel(
                                a as CollageActivity,
                                container,
                                EditPanelCallback(this, 0),
                                EditPanelAction(this, 0)
                            )
                            a()
                        }
                        val panel = e as app.action.CollageBackgroundPanel?
                        if (panel != null && !panel.selected) {
                            EventLogger.trackEvent("collage_edit_show", null, LoggerRegistry.instance)
                            val analytics = AndroidUtils.firebaseAnalytics
                            if (analytics != null) {
                                analytics.logEvent("collage_edit_show", null)
                            }
                            panel.selected = true
                            val view = panel.root
                            val parent = view.parent as? ViewGroup
                            if (parent != null) {
                                parent.removeView(view)
                            }
                            panel.parentView.addView(view)
                        }
                    } ?: run {
                        // Without a loader, frameLayout29 is hidden and cleared, and an attached
                        // panel is removed and unflagged so the next photo attaches it again.
                        val collageBinding = b as ActivityCollageBinding
                        collageBinding.frameLayout29.visibility = View.GONE
                        collageBinding.frameLayout29.removeAllViews()
                        val panel = e as app.action.CollageBackgroundPanel?
                        if (panel != null && panel.selected) {
                            panel.selected = false
                            panel.parentView.removeView(panel.root)
                        }
                    }
                }
                // Posting to the main handler runs the update after this callback returns.
                MediaUtils.getMainHandler().post(ChoosePicUpdate(activity, hasImages, 6))
                // collageView receives the loader even when it is null, which clears its chosen
                // picture state.
                activity.binding?.collageView?.setChoosePic(loader)
            }
        }
    }
}

// Debug-level log; the message is built only once a delegate is loggable
private inline fun logDebug(message: () -> String) {
    if (DelegateHolder.isLoggable()) {
        var text: String? = null
        for (delegate in LoggerRegistry.delegates) {
            // Every delegate receives the same text, built at most once.
            if (text == null && DelegateHolder.isLoggable()) {
                text = message()
            }
            delegate.log(3, text, null)
        }
    }
}
