package listeners

import app.media.bridge.TaggedHolder
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.atomic.AtomicLong

/**
 * A telemetry log that failed still counts as the last one logged, so the next try waits its turn:
 * the holder's last-logged time (kind 8's third) is set to the time of this try.
 */
class FailureCallback(val holder: TaggedHolder, val time: Long, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        (holder.third as AtomicLong).set(time)
    }
}
