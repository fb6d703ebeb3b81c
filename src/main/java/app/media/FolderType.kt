package app.media

import app.core.prefs.StorageUtil

/**
 * The kinds of folder. A special folder is keyed in the folder maps by its folderName, which is
 * also its directory name.
 */
enum class FolderType(val folderName: String) {
    NORMAL(""),
    ALL(".All"),
    COLLECT(".Collect"),
    SHARE(".Share"),
    TRASH(".Trash"),
    SECRET(".Secret"),
    SECRET_ALL(".SecretAll"),
    SECRET_DEFAULT(".SecretDefault"),
    SECRET_TRASH(".SecretTrash");

    /**
     * The folder's directory under external storage, created on first use; null when storage is not
     * mounted.
     */
    val folderPath: String?
        get() = StorageUtil.getExternalDir(folderName)
}
