/*
 * Writes single MediaData records through Room's performBlocking, on the database taken from
 * dao.first, as a writable transaction. DrawerLayoutListener gets 1 for an insert and 0 for a
 * delete. Any exception is caught and not rethrown; the failure is reported by posting true to
 * BaseApplication.failureState, and the call still blocks the caller.
 */
package app.media.bridge

import com.brisafen.common.BaseApplication
import com.brisafen.common.collect.CollectMediaDatabase_Impl
import com.brisafen.common.media.data.MediaData

class CollectMediaStore(collectMediaDao: TaggedHolder) {
    val dao: TaggedHolder = collectMediaDao

    fun insert(data: MediaData) {
        runCatching {
            androidx.room.util.performBlocking(dao.first as CollectMediaDatabase_Impl, false, true, DrawerLayoutListener(dao, data, 1))
        }.let {
            if (it.exceptionOrNull() != null) {
                BaseApplication.failureState.postValue(true)
            }
        }
    }

    fun delete(info: MediaData) {
        runCatching {
            androidx.room.util.performBlocking(dao.first as CollectMediaDatabase_Impl, false, true, DrawerLayoutListener(dao, info, 0))
        }.let {
            if (it.exceptionOrNull() != null) {
                BaseApplication.failureState.postValue(true)
            }
        }
    }
}
