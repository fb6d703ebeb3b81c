/*
 * Segment factory that builds a kotlinx SemaphoreSegment for the given id, chained after the
 * previous segment, with an initial pointer count of zero.
 */
package app.sync.segment

import kotlinx.coroutines.sync.SemaphoreSegment

object SemaphoreSegmentCreatorRef : (Long, SemaphoreSegment?) -> SemaphoreSegment {
  override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
    return SemaphoreSegment(id, prev, 0)
  }
}
