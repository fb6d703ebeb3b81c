package blur

import android.graphics.Bitmap

/**
 * Box blur in two passes (rows, then columns), each pass run three times, which comes close to a
 * Gaussian blur of the same radius.
 */
object BlurUtil {

    /** A blurred copy of bitmap; a radius below 1 gives an unblurred copy. */
    fun blur(bitmap: Bitmap, radius: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        if (radius >= 1) {
            val buffer = IntArray(pixels.size)
            repeat(3) {
                boxBlur(pixels, buffer, width, height, radius, 1, width)
                boxBlur(buffer, pixels, height, width, radius, width, 1)
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Blurs each line of src into dst: lines lines of length pixels, step apart along a line and
     * lineStep apart from one line to the next.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, length: Int, lines: Int, radius: Int, step: Int, lineStep: Int) {
        val sums = IntArray(4)
        for (line in 0 until lines) {
            val start = line * lineStep
            sums.fill(0)
            for (i in -radius..radius) add(sums, src[start + i.coerceIn(0, length - 1) * step], 1)
            val count = 2 * radius + 1
            for (i in 0 until length) {
                dst[start + i * step] = (sums[0] / count shl 24) or (sums[1] / count shl 16) or (sums[2] / count shl 8) or (sums[3] / count)
                add(sums, src[start + (i + radius + 1).coerceAtMost(length - 1) * step], 1)
                add(sums, src[start + (i - radius).coerceAtLeast(0) * step], -1)
            }
        }
    }

    private fun add(sums: IntArray, pixel: Int, sign: Int) {
        sums[0] += sign * (pixel ushr 24)
        sums[1] += sign * (pixel shr 16 and 0xff)
        sums[2] += sign * (pixel shr 8 and 0xff)
        sums[3] += sign * (pixel and 0xff)
    }

    // The collage save sheet checks the blur is ready before it blurs (this one needs no set-up)
    val instance: BlurUtil? get() = this
}
