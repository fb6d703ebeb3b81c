package util.events

import app.core.logging.DelegateHolder

/** Play services' argument checks and the log check, under the name these callers import. */
object Preconditions {
    fun isLoggable() = DelegateHolder.isLoggable()
    fun checkArgument(expression: Boolean) = com.google.android.gms.common.internal.Preconditions.checkArgument(expression)
    fun checkState(expression: Boolean) = com.google.android.gms.common.internal.Preconditions.checkState(expression)
    fun <T : Any> checkNotNull(reference: T?): T = com.google.android.gms.common.internal.Preconditions.checkNotNull(reference)
}
