package app.media.task

/**
 * Media under a hidden directory (a path segment starting with a dot, such as the app's own
 * .Trash and .Secret folders) is left out of the scan.
 */
object MediaPathFilter {
    @JvmStatic
    fun isAccepted(path: String): Boolean = path.split('/').none { it.startsWith(".") }
}
