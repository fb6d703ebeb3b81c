/*
 * Applies a chosen value to the collage editor state, with the constructor's type code deciding
 * what the value is. Layout, margin FilterItem, border, border width and, for any unlisted code,
 * ratio CollageItem are stored in the CollageConfig that state.c is cast to, and the same value is
 * published through the matching LiveData. A background is passed to state.b(...), while corner
 * radius and blur go to views of the binding that state.b is cast to. Choosing a layout also
 * updates the frame helper's shown flags.
 */
package app.collage2

import app.collage.actions.CollageConfig
import app.collage.databinding.ActivityCollageBinding
import app.collage.frame.CollageFrameHelper
import app.collage3.BorderType
import app.collage3.CollageBackground
import app.collage3.CollageBorder
import app.collage3.CollageItem
import app.collage3.CollageLayout
import app.collage3.FilterItem
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import com.google.android.gms.internal.ads.m3_2
import app.core.log.LogPrinter

class CollageStateHandler(
    val state: m3_2,
    val type: Int,
) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        when (type) {

            5 -> {
                val layout = value as CollageLayout
                val activity = state
                (activity.c as CollageConfig).also {
                    // The config holds a copy rather than the caller's object, and the stored
                    // value and the published value are that same copy.
                    val clone = layout.copy()
                    it.selectedLayout = clone
                    it.layoutLiveData.setValue(clone)
                }
                if (LogPrinter.isEnabled()) {
                    var message: String? = null
                    for (printer in LoggerRegistry.trees) {
                        if (message == null && LogPrinter.isEnabled()) {
                            message = "CollageTT:: switchToLayout: refreshShowStatus it: $layout"
                        }
                        printer.log(3, message, null)
                    }
                }
                (activity.h as CollageFrameHelper?)?.also {
                    // The frame helper is skipped when null; otherwise both flags follow the
                    // layout's isVisible before refreshShowStatus is called.
                    it.isShown = layout.isVisible
                    it.shouldShow = it.isShown
                    it.refreshShowStatus()
                }
            }

            4 -> {
                val target = value as FilterItem
                val activity = state
                (activity.c as CollageConfig).also {
                    it.margin = target
                    it.marginLiveData.setValue(target)
                }
            }

            0 -> {
                val border = value as CollageBorder
                val activity = state
                if (LogPrinter.isEnabled()) {
                    var message: String? = null
                    for (printer in LoggerRegistry.trees) {
                        if (message == null && LogPrinter.isEnabled()) {
                            message = "CollageTT setCollageBorder: setCollageBorder: $border"
                        }
                        printer.log(3, message, null)
                    }
                }
                (activity.b as ActivityCollageBinding).colorAbsorbView.also {
                    it.reset()
                    // The absorb view is always reset first. Only a SELECT border in edit mode
                    // starts absorbing, and that border is stored only when one of the two
                    // callbacks runs, both storing the same object. A SELECT border outside edit
                    // mode is never stored.
                    if (border.type === BorderType.SELECT) {
                        if (border.isEdit) {
                            it.startAbsorb(
                                { _ ->
                                    (activity.c as CollageConfig).also { config ->
                                        config.selectedBorder = border
                                        config.borderLiveData.setValue(border)
                                    }
                                },
                                {
                                    (activity.c as CollageConfig).also { config ->
                                        config.selectedBorder = border
                                        config.borderLiveData.setValue(border)
                                    }
                                },
                            )
                        } else {
                            it.reset()
                        }
                    } else {
                        (activity.c as CollageConfig).also {
                            it.selectedBorder = border
                            it.borderLiveData.setValue(border)
                        }
                    }
                }
            }

            1 -> {
                // This case, the corner radius and the blur cases all need a boxed Float; a Double
                // or Int value fails the cast.
                val space = value as Float
                val activity = state
                (activity.c as CollageConfig).also {
                    it.borderWidth = space
                    it.borderWidthLiveData.setValue(space)
                }
            }

            2 -> {
                val background = value as CollageBackground
                val activity = state
                activity.b(background)
            }

            3 -> {
                val color = value as Float
                val activity = state
                (activity.b as ActivityCollageBinding).collageView.setCornerRadius(color)
            }

            // The blur of a picture background, 0 to 1
            7 -> (state.b as ActivityCollageBinding).blurImageView.applyBlur(value as Float)

            else -> {
                // Every unlisted type code, including 6, ends here and needs a CollageItem.
                val item = value as CollageItem
                val activity = state
                (activity.c as CollageConfig).also {
                    it.selectedRatio = item
                    it.ratioLiveData.setValue(item)
                }
            }
        }
    }

}
