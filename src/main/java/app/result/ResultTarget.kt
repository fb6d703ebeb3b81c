package app.result

import android.app.Dialog

/**
 * Holds the permission-denied dialog of a media write request, so the next denied result can
 * dismiss it.
 */
class ResultTarget {
    var dialog: Dialog? = null
}
