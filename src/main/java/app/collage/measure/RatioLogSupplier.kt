/*
 * Builds an onMeasure log message only when invoked. The message holds the ratio, the current
 * width and height from shared IntRef holders, and the collage layout's visibility.
 */
package app.collage.measure

import com.callevex.collage.layout.CollageViewGroup
import kotlin.jvm.internal.Ref.IntRef

class RatioLogSupplier(
  val ratio: Float,
  val widthRef: IntRef,
  val heightRef: IntRef,
  val collageView: CollageViewGroup
) : () -> Any? {

  override fun invoke(): Any? {
    val resultWidth: Int = widthRef.element
    val resultHeight: Int = heightRef.element
    val collageLayout = collageView.collageLayout
    // This is null when the view has no collage layout, so the message then reads "isShapeStretch:
    // null".
    val isShapeStretch = collageLayout?.isVisible

    return "onMeasure: ratio: $ratio, resultWidth: $resultWidth, resultHeight: $resultHeight, isShapeStretch: $isShapeStretch"
  }

}
