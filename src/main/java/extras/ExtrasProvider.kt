package extras

import android.app.Activity
import android.os.Bundle

/** The extras an activity was started with, an empty bundle when it got none. */
class ExtrasProvider(private val kind: Int, private val activity: Activity) : () -> Any? {
    override fun invoke(): Any? = activity.intent?.extras ?: Bundle()
}
