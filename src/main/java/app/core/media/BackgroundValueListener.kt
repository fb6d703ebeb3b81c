/*
 * Writes a value chosen in a background sub-panel into the CollageBackground this listener was
 * built with. The mode decides the field and the cast: color modes take a Long, gradient modes an
 * Int, and image modes an ImageBean's path. Snapped and selected modes commit through
 * selectBackground and then empty coverTools, while changed modes only pass the background to
 * onBackgroundChanged.
 */
package app.core.media

import app.collage3.CollageBackground

class BackgroundValueListener(
    private val background: CollageBackground,
    private val panel: CollageBackgroundPanel,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (mode) {
            Mode.COLOR_SNAPPED -> {
                background.backgroundColor = any as Long
                panel.selectBackground(background)
                panel.clearCoverTools()
            }

            Mode.COLOR_CHANGED -> {
                background.backgroundColor = any as Long
                panel.onBackgroundChanged.invoke(background)
            }

            Mode.GRADIENT_SNAPPED -> {
                background.backgroundResId = any as Int
                panel.selectBackground(background)
                panel.clearCoverTools()
            }

            Mode.IMAGE_SELECTED -> {
                background.backgroundPath = (any as ImageBean).path
                panel.selectBackground(background)
                panel.clearCoverTools()
            }

            Mode.IMAGE_CHANGED -> {
                background.backgroundPath = (any as ImageBean).path
                panel.onBackgroundChanged.invoke(background)
            }

            // Gradient changed
            else -> {
                background.backgroundResId = any as Int
                panel.onBackgroundChanged.invoke(background)
            }
        }
    }

    /**
     * Mode 5, used for gradient previews, is not listed and falls to the else branch.
     */
    object Mode {
        const val GRADIENT_SNAPPED = 0
        const val IMAGE_CHANGED = 1
        const val IMAGE_SELECTED = 2
        const val COLOR_CHANGED = 3
        const val COLOR_SNAPPED = 4
    }


}
