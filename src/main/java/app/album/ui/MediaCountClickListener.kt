/*
 * Handles increment and decrement clicks on a media cell of AlbumRepeatAdapter2: type 0 adds one
 * more copy of the media and any other type removes one. The adapter holds the selection twice, as
 * a per-media count in selectedCounts and as an ordered selectedMedia list with one TimedMedia per
 * copy, and each change updates both. After a change, the holder's count is rebound and the
 * adapter's listener is told whether entries were added or removed.
 */
package app.album.ui

import android.os.SystemClock
import android.view.View
import app.folder2.TimedMedia
import app.logging.LoggerRegistry
import app.toast.ToastUtils
import com.brisafen.common.media.data.MediaData

class MediaCountClickListener : View.OnClickListener {
    private val adapter: AlbumRepeatAdapter2
    private val data: MediaData
    private val counter: MediaViewHolder2
    private val position: Int

    private val type: Int

    constructor(adapter: AlbumRepeatAdapter2, data: MediaData, counter: MediaViewHolder2, position: Int, type: Int) {
        this.type = type
        this.adapter = adapter
        this.data = data
        this.counter = counter
        this.position = position
    }

    override fun onClick(v: View) {
        when (this.type) {
            0 -> {
                val counter = this.counter
                val position = this.position
                val data = this.data
                val adapter = this.adapter
                val current = adapter.selectedCounts.get(data) ?: 0
                val newCount = current + 1

                // The logged event carries the count before this click.
                LoggerRegistry.logger.log(MediaClickEvent(position, data, current, 0))

                val vector = adapter.selectedMedia

                // spanCount caps the total entries across all media. With spanCount 9 and 9
                // entries, a tap only shows the formatted limit message and changes nothing.
                if (vector.size >= adapter.spanCount) {
                    val activity = adapter.activity
                    val maxReached = activity.getResources().getString(R.string.album_max_reached)
                    val max = adapter.spanCount
                    ToastUtils.show(String.format(maxReached, max))
                } else {
                    adapter.selectedCounts.put(data, newCount)
                    // Each copy is stamped with elapsedRealtime, a monotonic clock, when it is
                    // added.
                    val item = TimedMedia(SystemClock.elapsedRealtime(), data)
                    vector.add(item)
                    counter.bindSelectionCount(newCount)
                    adapter.listener?.onSelectionChanged(vector, true)
                }
            }
            else -> {
                val counter2 = this.counter
                val position2 = this.position
                val data2 = this.data
                val adapter2 = this.adapter
                val current2 = adapter2.selectedCounts.get(data2) ?: 0
                LoggerRegistry.logger.log(MediaClickEvent(position2, data2, current2, 1))

                // At zero the click is only logged, so counts never go negative.
                if (current2 > 0) {
                    val newCount = current2 - 1
                    adapter2.selectedCounts.put(data2, newCount)
                    val vector2 = adapter2.selectedMedia
                    // For example, [A, B, A] minus A leaves [A, B], and A's count drops from 2 to
                    // 1.
                    var i = vector2.size - 1
                    // Remove the most recently added entry for this media
                    while (i >= 0) {
                        val candidate = vector2.get(i) as TimedMedia
                        if (candidate.media == data2) {
                            vector2.removeAt(i)
                            break
                        }
                        i = i + -1
                    }
                    counter2.bindSelectionCount(newCount)
                    adapter2.listener?.onSelectionChanged(vector2, false)
                }
            }
        }
        return
    }
}
