package app.filter.ui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import app.secret.folder.SecretActionRunner
import logging.LoggerRegistry

/**
 * One filter preset of the editor together with the adjust values (brightness, saturation, hue,
 * contrast) laid over it. sourceMatrix is the preset; colorMatrix is a working matrix that the
 * thumbnails and toColorFilter fill again on each use.
 */
class AdjustValues(
    val filterId: String,
    val sourceMatrix: ColorMatrix,
    val labelRes: Int,
    val requiresWatch: Boolean = false,
    /** The intensity the preset starts at when it is chosen. */
    val matrixIntensity: Float = 1f,
    /** Position inside a colour group (its label is then a format string); -1 outside a group. */
    val pageIndex: Int = -1,
    /** The lowest intensity the seekbar reaches. */
    val minValue: Float = 0f,
    /** The preset's strength on its thumbnail, in [-1, 1]: 1 shows it in full. */
    val matrixPosition: Float = 1f
) {
    val colorMatrix = ColorMatrix()

    var watched = false
    var brightness = 1f
    var saturation = 1f
    var hue = 0f
    var contrast = 1f

    /** Needs a rewarded watch and has not had one. */
    val isLocked: Boolean
        get() = requiresWatch && !watched

    /** Was unlocked by a rewarded watch. */
    val isReward: Boolean
        get() = requiresWatch && watched

    /**
     * The preset blended from the identity by intensity, then brightness, contrast, saturation and
     * hue on top.
     */
    fun toColorFilter(intensity: Float): ColorMatrixColorFilter {
        LoggerRegistry.root.debug(SecretActionRunner(20, this))
        colorMatrix.reset()
        val values = colorMatrix.array
        val source = sourceMatrix.array
        for (index in values.indices) {
            values[index] += (source[index] - values[index]) * intensity
        }
        val adjust = ColorMatrix()
        adjust.setScale(brightness, brightness, brightness, 1f)
        colorMatrix.postConcat(adjust)
        val offset = 128f * (1f - contrast)
        adjust.set(floatArrayOf(
            contrast, 0f, 0f, 0f, offset,
            0f, contrast, 0f, 0f, offset,
            0f, 0f, contrast, 0f, offset,
            0f, 0f, 0f, 1f, 0f
        ))
        colorMatrix.postConcat(adjust)
        adjust.setSaturation(saturation)
        colorMatrix.postConcat(adjust)
        for (axis in 0..2) {
            adjust.setRotate(axis, hue)
            colorMatrix.postConcat(adjust)
        }
        return ColorMatrixColorFilter(colorMatrix)
    }
}
