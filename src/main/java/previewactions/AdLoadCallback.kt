package previewactions

/**
 * The preview screen's banner callback: the screen asks for nothing more once its banner shows.
 */
class AdLoadCallback(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
