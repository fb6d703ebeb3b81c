package app.core.media

/**
 * Cancel of a background sub-panel (0 image, 1 colour, 2 gradient): the collage goes back to the
 * background selected before the panel opened, and the panel closes.
 */
class PanelCallback(private val panel: CollageBackgroundPanel, private val mode: Int) : () -> Unit {

    override fun invoke() {
        panel.onBackgroundChanged.invoke(panel.selectedBackground)
        panel.clearCoverTools()
    }
}
