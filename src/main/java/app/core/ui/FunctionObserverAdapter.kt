/*
 * Wraps a one-argument function as a lifecycle Observer that also exposes that function as its
 * delegate, so equality and hashing follow the wrapped function. The mode is stored, but every
 * branch of every method does the same thing.
 */
package app.core.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    private val mode: Int,
    private val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> function.invoke(data)
            1 -> function.invoke(data)
            else -> function.invoke(data)
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals this function;
     * neither mode nor the other object's class is compared.
     */
    override fun equals(other: Any?): Boolean {
        return when (mode) {
            0 ->
                (other is Observer<*> && other is FunctionAdapter) && function == other.functionDelegate

            1 ->
                (other is Observer<*> && other is FunctionAdapter) && function == other.functionDelegate

            else ->
                (other is Observer<*> && other is FunctionAdapter) && function == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return when (mode) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            else -> function.hashCode()
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        when (mode) {
            0 -> function
            1 -> function
            else -> function
        }

}
