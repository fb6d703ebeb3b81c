package app.core.media

/**
 * Mode 0 takes the path of a picked image and puts it first among the added images; any other
 * mode takes the ImageBean clicked in the list and previews it on the collage.
 */
class ImageItemListener(private val panel: ImageBackgroundPanel, private val mode: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                panel.extraItems.add(0, ImageBean(value as String, 2, 0))
                panel.refreshList()
            }

            else -> {
                val item = value as ImageBean
                panel.selectedItem = item
                panel.onItemSelected.invoke(item)
            }
        }
        return Unit
    }
}
