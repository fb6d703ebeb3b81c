package frame.util

import java.lang.ref.WeakReference

/** The one weakly held object that background task 5 releases. */
object ReferenceHolder {
    @JvmField
    var reference: WeakReference<*>? = null
}
