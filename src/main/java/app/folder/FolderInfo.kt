/*
 * Wraps four untyped slots whose meaning depends on which constructor filled them. As a folder
 * holder, _value is the folder ID, _lookUp the FolderData, and _type and _orderType the sort type
 * and direction. refreshFolderData looks the folder up and fills the sort pair, and the trash
 * check, folder name and media moves read the FolderData it stored. The float-array constructors
 * keep two arrays plus a number, and the byte-array constructor pairs a payload with an St handle
 * for flushClearcutLog. Every accessor casts its slot, so calling a member meant for one layout on
 * an object built for another throws ClassCastException.
 */
package app.folder

import android.content.Context
import android.os.RemoteException
import android.util.Log
import app.core.base.BaseActivity
import app.core.logging.DelegateHolder
import app.home.album.BackgroundTaskDispatcher
import app.log.LoggerRegistry
import app.media.FolderType
import app.media.folder.FolderManager
import app.media4.RuleConfig
import com.google.android.gms.internal.ads.St
import com.google.android.gms.internal.ads.w3_2
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import java.util.Objects
import util.events.Preconditions

class FolderInfo() {
    /**
     * These four fields are public and untyped, so any code can overwrite them; the named
     * properties below read and write these same fields and hold no storage of their own.
     */
    var _type: Int = 0
    var _value: Any? = null
    var _orderType: Int = 0
    var _lookUp: Any? = null

    var folderData: FolderData?
        get() = _lookUp as FolderData?
        set(value) { _lookUp = value }

    fun moveMedia(
        baseActivity: BaseActivity,
        mediaList: ArrayList<MediaData>
    ) {
        // Secret-trash folders go to deleteMediaFiles; every other folder, including one with no
        // FolderData loaded, goes to deleteMediaFilesAlt.
        if (isSecretTrash) {
            FolderManager.deleteMediaFiles(
                baseActivity,
                mediaList,
                BackgroundTaskDispatcher(2) as (Any?) -> Unit
            )
        } else {
            FolderManager.deleteMediaFilesAlt(
                baseActivity,
                mediaList,
                BackgroundTaskDispatcher(2) as (Any?) -> Unit
            )
        }
    }

    fun getFolderName(context: Context): String? {
        DelegateHolder.logDebug {
            "getFolderData: mFolderID: " + _value
        }
        return when (folderData?.folderType) {
            // Both trash types show a fixed string resource instead of an ID; any other type
            // yields folderData?.folderId, which is null when no FolderData was loaded.
            FolderType.SECRET_TRASH, FolderType.TRASH -> context.getString(2131952538)
            else -> folderData?.folderId
        }
    }

    val isSecretTrash: Boolean
        get() = folderData?.folderType == FolderType.SECRET_TRASH

    // The folder holder's names for the shared fields: the folder ID, its sort type and direction.
    val data: FolderData?
        get() = folderData

    var folderId: String?
        get() = _value as String?
        set(value) { _value = value }

    var sortType: Int
        get() = _type
        set(value) { _type = value }

    var sortDirection: Int
        get() = _orderType
        set(value) { _orderType = value }

    fun prepare() = refreshFolderData()

    fun reload() = refreshFolderData()

    fun refreshFolderData() {
        // Requires _value to hold a non-null String; a null or any other type makes this cast
        // throw before the lookup runs.
        val data = FolderManager.getFolder(_value as String)
        LoggerRegistry.debug {
            "onFolderListListener: folder: $data"
        }
        // A failed lookup keeps the previously loaded FolderData but drops its media list, so the
        // old folder's settings still drive the sort values below.
        if (data == null) {
            folderData?.mediaList = null
        } else {
            _lookUp = data
        }
        // With no FolderData at all the pair falls back to type 3 and direction -1; otherwise
        // FolderData resolves both against the current RuleConfig values.
        _type = folderData?.getResultSortType(RuleConfig.ruleType) ?: 3
        _orderType = folderData?.getResultSortDirect(RuleConfig.ruleDirect) ?: -1
    }

    /**
     * Writes and uploads the logs using clearcut.
     */
    @Synchronized
    fun flushClearcutLog() {
        try {
            val clearcut = _lookUp as St
            // Nothing is sent unless flag b is set; the payload bytes, then _type, then _orderType
            // are handed over in this order before o3 and k are called.
            if ((clearcut).b) {
                val ut = (clearcut).a
                ut.z1(_value as ByteArray)
                ut.h(_type)
                ut.p(_orderType)
                ut.o3()
                ut.k()
            }
        } catch (e: RemoteException) {
            // Only RemoteException is caught and logged under the GASS tag; other failures, such
            // as a slot of the wrong type, propagate to the caller.
            Log.d("GASS", "Clearcut log failed", e)
        }
    }

    constructor(type: Int, value: kotlin.collections.ArrayList<*>, orderType: Int, extra: w3_2) : this() {
        _type = type
        _value = value
        _orderType = orderType
        _lookUp = extra
    }

    constructor(type: Int, value: FloatArray, lookUp: FloatArray, extra: Int) : this() {
        _type = type
        // The check is done in Long so large sizes cannot overflow; e.g. 6 values need 4 lookUp
        // floats, since 6*2 = 4*3 = 12.
        Preconditions.checkArgument(value.size * 2L == lookUp.size * 3L)
        _value = value
        _lookUp = lookUp
        _orderType = extra
    }

    constructor(folderInfo: FolderInfo) : this() {
        // The source must have been built with float arrays; e.g. 9 floats give _type 3.
        val outCoords_weights: FloatArray = folderInfo._value as FloatArray
        _type = outCoords_weights.size / 3
        // Both arrays are copied, so the new object never shares storage with the source.
        _value = outCoords_weights.copyOf()
        _lookUp = (folderInfo._lookUp as FloatArray).copyOf()
        // A source order of 1 becomes 5, 2 becomes 6, and any other value becomes 4.
        _orderType = when (folderInfo._orderType) {
            1 -> 5
            2 -> 6
            else -> 4
        }
    }

    constructor(clearcut: St, value: ByteArray) : this() {
        // A null handle fails here with NullPointerException; _type and _orderType stay 0.
        Objects.requireNonNull(clearcut)
        _lookUp = clearcut
        _value = value
    }
}
