/*
 * Stand-in for the receiver of a result of a library merged into AppInfoDao (the library is not
 * identified): it keeps the last result handed to it.
 */
package target

class ResultTarget {
    @JvmField var result: Any? = null
}
