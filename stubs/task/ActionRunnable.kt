/*
 * Stand-in for the value delivery runnable of a library merged into AppInfoDao (the library is not
 * identified): hands a value to its target.
 */
package task

import target.ResultTarget

class ActionRunnable(@JvmField val target: ResultTarget, @JvmField val kind: Int, @JvmField val value: Any?) : Runnable {
    override fun run() {
        target.result = value
    }
}
