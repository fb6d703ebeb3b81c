package crop.anim

/** The debug line of one crop animation frame: its scale and the centre it scales about. */
class ScaleEvent(val scaleX: Float, val scaleY: Float, val centerX: Float, val centerY: Float) : () -> Any? {
    override fun invoke(): Any? = "onAnimationUpdate: scaleX: $scaleX, scaleY: $scaleY, px: $centerX, py: $centerY"
}
