/*
 * Cancellation callback that takes a Throwable and ignores it. Mode 0 only calls c(null) on the
 * owner. Any other mode first sets the owner's field to null through the static updater h, and
 * then calls c(null).
 */
package app.sync.segment

import kotlin.jvm.internal.Lambda
import app.sync.segment.c_2
import app.sync.segment.d_2

class SegmentCancelHandler(
  val owner: d_2,
  val cause: c_2,
  val mode: Int
) : Lambda<Unit>(1), (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    when (this.mode) {
      0 -> {
        this.owner.c(null)
        return Unit
      }
      else -> {
        // clears the owner's updater-backed reference before calling c(null)
        val updater = d_2.h
        val target = this.owner
        updater.set(target, null)
        target.c(null)
        return Unit
      }
    }
  }
}
