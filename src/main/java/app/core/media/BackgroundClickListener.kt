/*
 * Handles clicks in the collage background list and Float values forwarded from the image
 * sub-panel. With mode 0 the argument is a CollageBackground. A click on any type other than
 * SELECT first clears a SELECT toggle that is still on. The item's type then decides the next
 * step: log analytics, then either commit the item through selectBackground or open a cached
 * ColorPanel or ImageBackgroundPanel in coverTools. Each sub-panel is wired to
 * BackgroundValueListener instances that preview or commit the value. Any other mode expects a
 * Float and passes it to the panel's onSelectedChanged.
 */
package app.core.media

import app.collage3.BackgroundType
import app.collage3.CollageBackground
import app.core.firebase.AndroidUtils
import app.core.logging.LoggerRegistry
import app.core.analytics.EventLogger

class BackgroundClickListener(
    private val panel: CollageBackgroundPanel,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when {
            // Any nonzero mode carries a Float, for example the mode 1 instance that
            // ImageBackgroundPanel receives as onAdapterClick; updateProgress(60) arrives here as
            // 0.6f.
            mode != 0 -> {
                (any as Float).let { panel.onSelectedChanged.invoke(it) }
            }

            else -> {
                val background = any as CollageBackground
                panel.ready = false
                val bgType = background.type
                // Clicking another type turns off a SELECT item toggled on earlier; if the current
                // selection is a SELECT item, it is cleared and committed again, so the adapter
                // frame and onBackgroundChanged see the cleared flag before the new type's branch
                // runs.
                if (bgType != BackgroundType.SELECT) {
                    panel.lastBackground?.apply {
                        if (selected) {
                            selected = false
                            if (panel.selectedBackground?.type == BackgroundType.SELECT) {
                                panel.selectedBackground?.selected = false
                                panel.selectedBackground?.apply { panel.selectBackground(this) }
                            }
                        }
                    }
                }
                when (bgType) {
                    BackgroundType.SELECT -> {
                        EventLogger.logEvent("collage_background_click_absorb", null, LoggerRegistry.Forest)
                        AndroidUtils.firebaseAnalytics?.let {
                            it.logEvent("collage_background_click_absorb", null)
                        }
                        // ABSORB toggles its selected flag on each click and is remembered so a
                        // later click on another type can turn it off.
                        panel.lastBackground = background
                        background.selected = !background.selected
                        // Committed on every click, so a second click leaves SELECT selected with
                        // its flag false, which BackgroundViewHolder shows as the frame without
                        // the check icon.
                        panel.selectBackground(background)
                    }

                    BackgroundType.WHITE -> {
                        EventLogger.logEvent("collage_background_click_white", null, LoggerRegistry.Forest)
                        AndroidUtils.firebaseAnalytics?.let {
                            it.logEvent("collage_background_click_white", null)
                        }
                        // WHITE has no sub-panel and is committed at once.
                        panel.selectBackground(background)
                    }

                    BackgroundType.COLORS -> {
                        EventLogger.logEvent("collage_background_click_color", null, LoggerRegistry.Forest)
                        AndroidUtils.firebaseAnalytics?.let {
                            it.logEvent("collage_background_click_color", null)
                        }
                        // Unless this item is already the selection, its color is reset to -1L, so
                        // reopening the active item keeps its color.
                        if (panel.selectedBackground != background) background.backgroundColor = -1L
                        panel.apply {
                            // The sub-panel is shown only when this panel's own layout was bound.
                            if (binding != null) {
                                // Built on the first COLORS click and cached in gradientPanel, so
                                // its listeners stay bound to the item and copy from that click.
                                // The mode 3 listener on the copy only previews; the mode 4
                                // listener on the original sets the color, commits it and clears
                                // coverTools.
                                val binding = gradientPanel ?: ColorPanel(
                                    activity = activity,
                                    parentView = coverTools,
                                    onPanelReset = PanelCallback(panel, 1),
                                    onValueChanged = BackgroundValueListener(
                                        background = background.copy(),
                                        panel = panel,
                                        mode = 3,
                                    ),
                                    onSelectedChanged = BackgroundValueListener(
                                        background = background,
                                        panel = panel,
                                        mode = 4,
                                    ),
                                ).apply {
                                    gradientPanel = this
                                }
                                with(binding) {
                                    // Syncs the panel value and adapter highlight with the item's
                                    // color, which is -1L here if the item was not selected.
                                    currentValue = background.backgroundColor
                                    adapter.setSelectedId(currentValue)
                                }
                                // Only one sub-panel sits in coverTools at a time; clearCoverTools
                                // empties the same container once a value is committed.
                                coverTools.removeAllViews()
                                com.bumptech.glide.d_2.a(coverTools, binding.rootView)
                            }
                        }
                    }

                    BackgroundType.GRADIENT -> {
                        EventLogger.logEvent("collage_background_click_gradient", null, LoggerRegistry.Forest)
                        AndroidUtils.firebaseAnalytics?.let {
                            it.logEvent("collage_background_click_gradient", null)
                        }
                        // Same reset as for COLORS, applied to backgroundResId.
                        if (panel.selectedBackground != background) background.backgroundResId =
                            -1
                        panel.apply {
                            if (binding != null) {
                                // Cached in colorPanel with isColorMode false; the mode 5 listener
                                // previews a resource id on the copy, and the mode 0 listener sets
                                // it on the original and commits.
                                val binding = colorPanel ?: ColorPanel(
                                    activity = activity,
                                    parentView = coverTools,
                                    onPanelReset = PanelCallback(panel, 2),
                                    onValueChanged = BackgroundValueListener(
                                        background.copy(), panel = panel, mode = 5
                                    ),
                                    onSelectedChanged = BackgroundValueListener(
                                        background, panel = panel, mode = 0
                                    ),
                                    isColorMode = false,
                                ).apply {
                                    colorPanel = this
                                }
                                with(binding) {
                                    currentValue = background.backgroundResId
                                    adapter.setSelectedIndex(currentValue)
                                }
                                coverTools.removeAllViews()
                                com.bumptech.glide.d_2.a(coverTools, binding.rootView)
                            }
                        }
                    }

                    BackgroundType.CUSTOM -> {
                        EventLogger.logEvent("collage_background_click_image", null, LoggerRegistry.Forest)
                        AndroidUtils.firebaseAnalytics?.let {
                            it.logEvent("collage_background_click_image", null)
                        }
                        // Unless this item is the selection, its path becomes null so the check
                        // below drops a stale pick.
                        if (panel.selectedBackground != background) background.backgroundPath =
                            null
                        panel.apply {
                            if (binding != null) {
                                // Cached in imagePanel; mode 1 previews a picked image on a copy,
                                // mode 2 commits its path on the original, and constructing the
                                // panel already sends 0.6f through onAdapterClick.
                                val binding = imagePanel ?: ImageBackgroundPanel(
                                    activity = activity,
                                    parentView = coverTools,
                                    collageConfig = collageConfig,
                                    selectCallback = PanelCallback(panel, 0),
                                    onItemSelected = BackgroundValueListener(
                                        background.copy(), panel = panel, mode = 1
                                    ),
                                    onProgressChanged = BackgroundValueListener(
                                        background, panel = panel, mode = 2
                                    ),
                                    onAdapterClick = BackgroundClickListener(panel, 1)
                                ).apply {
                                    imagePanel = this
                                }
                                with(binding) {
                                    // Keeps the previous pick only when its path matches: after
                                    // switching from WHITE the path is null, so an earlier pick
                                    // with a path is cleared, while no earlier pick stays null.
                                    if (selectedItem?.path != background.backgroundPath) selectedItem =
                                        null
                                    adapter.setSelectedItem(selectedItem)
                                }
                                coverTools.removeAllViews()
                                com.bumptech.glide.d_2.a(coverTools, binding.rootView)
                            }
                        }
                    }

                    // The remaining type has no action
                    else -> {}
                }
            }
        }
    }


}
