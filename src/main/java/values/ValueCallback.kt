package values

import java.io.Serializable

/**
 * Receives a value together with its index.
 */
interface ValueCallback {
    fun onValue(index: Int, value: Serializable?)
}
