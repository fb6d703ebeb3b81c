/*
 * Exposes Timestamp's int nanoseconds getter as a property reference; get throws
 * ClassCastException for any receiver that is not a Timestamp.
 */
package app.dispatch3

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

object NanosecondsProperty : PropertyReference1Impl(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Timestamp).nanoseconds
    }
}
