package graphics

/**
 * The per-thread XYZ array that colour luminance checks reuse (androidx keeps its own private).
 */
object ColorUtils {
    @JvmField
    val xyzCache: ThreadLocal<DoubleArray> = ThreadLocal()
}
