package app.tiles

/** The log line of fitting a picture to the screen: the screen size and the size the picture gets. */
class AdValue(val screenWidth: Int, val screenHeight: Int, val imageWidth: Int, val imageHeight: Int) : () -> Any? {
    override fun invoke(): Any? =
        "setImageSize: screenWidth: $screenWidth, screenHeight: $screenHeight, imageWidth: $imageWidth, imageHeight: $imageHeight"
}
