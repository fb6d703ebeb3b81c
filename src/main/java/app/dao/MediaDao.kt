package app.dao

import com.brisafen.common.media.data.MediaData

/**
 * The trash's media store: its rows are the media moved to the trash.
 */
interface MediaDao {
    fun loadAll(): List<Any?>

    fun insertAll(list: List<*>)

    fun insert(data: MediaData)

    fun removeAll(list: List<*>)
}
