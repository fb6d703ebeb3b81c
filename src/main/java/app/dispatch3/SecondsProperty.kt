/*
 * Exposes Timestamp's long seconds getter as a property reference; get throws ClassCastException
 * for non-Timestamp receivers.
 */
package app.dispatch3

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

object SecondsProperty : PropertyReference1Impl(Timestamp::class.java, "seconds", "getSeconds()J", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Timestamp).seconds
    }
}
