package app.removebg.handlers

/** The log line for the fitted size of the picked image in the shade view. */
class ImageSize(
    val width: Int, val height: Int, val intrinsicWidth: Int, val intrinsicHeight: Int,
    val resultW: Int, val resultH: Int
) : () -> Any? {
    override fun invoke(): Any? =
        "RemoveBgTT:: onSizeChanged: view: ${width}x$height, image: ${intrinsicWidth}x$intrinsicHeight, fit: ${resultW}x$resultH"
}
