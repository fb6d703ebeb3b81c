package callbacks

/**
 * Told whether a piece of work succeeded or failed.
 */
interface SimpleCallback {
    fun onFail(e: Exception)

    fun onSuccess()
}
