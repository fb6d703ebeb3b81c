/*
 * Forwards media changes to a MediaPickerView, wrapping each call so that any Throwable is caught
 * and true is posted to BaseApplication.failureState instead, and callers never see the exception.
 */
package app.data

import com.brisafen.common.BaseApplication
import com.brisafen.common.media.data.MediaData

import java.util.AbstractList

class MediaDataRepository(val mediaDataDao: MediaPickerView) {

    fun saveMediaList(list: AbstractList<*>) {
        try {
            mediaDataDao.setAlbums(list)
        } catch (e: Throwable) {
            BaseApplication.failureState.postValue(true)
        }
    }

    fun saveMedia(info: MediaData) {
        try {
            mediaDataDao.onMediaSelected(info)
        } catch (e: Throwable) {
            BaseApplication.failureState.postValue(true)
        }
    }

    fun saveMediaDataList(mediaDataList: List<*>) {
        try {
            mediaDataDao.setItems(mediaDataList)
        } catch (e: Throwable) {
            BaseApplication.failureState.postValue(true)
        }
    }

    fun delete(list: List<MediaData>) {
        try {
            // A failure on one entry ends the loop, so the entries after it are not passed to
            // onMediaDeselected.
            list.forEach { mediaDataDao.onMediaDeselected(it) }
        } catch (e: Throwable) {
            BaseApplication.failureState.postValue(true)
        }
    }
}
