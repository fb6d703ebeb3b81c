/*
 * Segment factory that creates a kotlinx SemaphoreSegment for the given id, linked to the previous
 * segment, with an initial pointer count of zero.
 */
package app.sync.segment

import kotlinx.coroutines.sync.SemaphoreSegment

object SemaphoreSegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
  override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
    return SemaphoreSegment(id, prev, 0)
  }
}
