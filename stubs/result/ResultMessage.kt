/*
 * Stand-ins for a result message and its delivery runnable of a library merged into AppInfoDao
 * (the library is not identified): code 0 carries a value, any other code is the result itself.
 */
package result

import target.ResultTarget

class ResultMessage(@JvmField val code: Int, @JvmField val value: Any?)

/** Hands a result code to its target. */
class ResultRunnable(@JvmField val target: ResultTarget, @JvmField val code: Int, @JvmField val kind: Int) : Runnable {
    override fun run() {
        target.result = code
    }
}
