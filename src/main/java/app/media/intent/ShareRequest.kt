package app.media.intent

import android.net.Uri

/**
 * What a share sends: the content URIs, their MIME type, an optional target package and label.
 * ready is set once the request is filled in; multiple picks ACTION_SEND_MULTIPLE.
 */
class ShareRequest(val kind: Int) {
    var uris: ArrayList<Uri>? = null
    var mimeType: String? = null
    var shareTarget: String? = null
    var shareLabel: String? = null
    var ready: Boolean = false
    var multiple: Boolean = false

    // The names the media share screen uses for the same fields.
    var context: ArrayList<Uri>?
        get() = uris
        set(value) { uris = value }
    var pendingMap: String?
        get() = mimeType
        set(value) { mimeType = value }
    var enabled: Boolean
        get() = ready
        set(value) { ready = value }
    var initialized: Boolean
        get() = multiple
        set(value) { multiple = value }

    // The names the gallery and preview share buttons use
    var showChooser: Boolean
        get() = ready
        set(value) { ready = value }
    var newTask: Boolean
        get() = multiple
        set(value) { multiple = value }
    var flag: Boolean
        get() = multiple
        set(value) { multiple = value }
    // dispatch2 group: the names the editor share (CommonUtils) uses.
    var packageName: String?
        get() = shareTarget
        set(value) { shareTarget = value }
    var foreground: Boolean
        get() = ready
        set(value) { ready = value }
    var direct: Boolean
        get() = multiple
        set(value) { multiple = value }
}
