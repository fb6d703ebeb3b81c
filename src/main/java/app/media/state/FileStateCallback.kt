package app.media.state

import com.brisafen.common.media.data.MediaData

/**
 * Debug message telling whether a media item's file is still on disk; kind 4 is the trash list
 * check at start.
 */
class FileStateCallback(val exists: Boolean, val data: MediaData, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "TrashTT:: init: kind: $kind, exists: $exists, path: ${data.path}"
}
