package app.album.ui

import com.brisafen.common.media.data.MediaData

/**
 * Builds the log text of a tap on a media cell only when called; type 0 is an add, other types a
 * removal.
 */
class MediaClickEvent(
    private val position: Int,
    private val data: MediaData,
    private val count: Int,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val action = if (type == 0) "add" else "remove"
        return "onClick: $action, position: $position, count: $count, data: $data"
    }
}
