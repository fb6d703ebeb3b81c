package app.list

/**
 * One share target of the save screens: its icon and label, and the package of the app it shares to
 * (null for the system chooser).
 */
data class ShareBean(
    val id: Int,
    val iconRes: Int,
    val name: Int,
    val packageName: String?,
    val appName: String
) {
    fun displayName(): String = appName

    /** The store page of the target app, for the prompt shown when it is not installed. */
    fun storeUrl(): String = "https://play.google.com/store/apps/details?id=$packageName"
}
