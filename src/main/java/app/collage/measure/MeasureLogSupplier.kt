/*
 * Builds an onMeasure log message only when invoked, reading width and height from two shared
 * IntRef holders at that moment. Mode 0 gives the "measureWidth" wording, and any other mode gives
 * the "resultWidth" wording.
 */
package app.collage.measure

import kotlin.jvm.internal.Ref.IntRef

class MeasureLogSupplier(
  val widthRef: IntRef,
  val heightRef: IntRef,
  val mode: Int
) : () -> Any? {
  override fun invoke(): Any? {
    return when (mode) {
      0 -> "onMeasure: measureWidth: ${widthRef.element}, measureHeight: ${heightRef.element}"
      else -> {
        "CollageViewTT:: onMeasure: resultWidth: ${widthRef.element}, resultHeight: ${heightRef.element}"
      }
    }
  }
}
