/*
 * Maps a numeric taskId, fixed at construction, to one handler that runs each time invoke is
 * called with a single untyped argument. Some handlers read every row of media_data, folder_data
 * or history_search through an androidx SQLiteConnection and return the mapped entity list. The
 * others record analytics events, write values into app-wide holders, or track the activity
 * resume/pause cycle. Several branches share state: AdClickTracker.clickTime is consumed and reset
 * on resume, BaseApplication.pauseTime is written by taskId 19 and read by taskId 17, and
 * VipTimer.triggerTimeStore receives values from taskIds 22 to 24. Each branch casts the argument
 * to the one type it needs, so a caller must pass exactly that type.
 */
package app.actions

import ads.monitor.ResultCallback
import androidx.sqlite.SQLiteConnection
import logging.LoggerRegistry
import escape.Escaper
import app.chat.ChatTaskAction
import app.common.AppUtils
import app.core.dialog.RatingDialog
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.dispatch3.AdClickTracker
import app.discount.VipTimer
import app.media.bridge.CollectManager
import app.media4.FolderManager
import app.offline.OfflineChecker
import billing.SubscriptionManager
import com.brisafen.common.BaseApplication
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.home.ui.recommend.search.database.HistorySearch
import com.brisafen.secret.ui.SecretActivity
import events.EventLogger
import config.RemoteConfig
import pageswitch.PageType
import app.core.prefs.StorageUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import java.util.ArrayList
import java.util.Vector

/**
 * One instance binds one taskId, and invoke branches on it on every call, so the same object
 * always runs the same handler. Implementing Function1 lets it be passed wherever an (Any?) ->
 * Any? function is expected. The required argument type depends on the branch, and a mismatched
 * argument fails at that branch's cast with ClassCastException.
 */
class ActionDispatcher(val taskId: Int) : Function1<Any?, Any?> {

    /**
     * target and callback are accepted but not stored. Only taskId is forwarded to the primary
     * constructor, so this call behaves the same as ActionDispatcher(taskId).
     */
    constructor(target: Any?, callback: Any?, taskId: Int) : this(taskId)

    /**
     * Reads every media_data row into a MediaData, newest modifyTime first. An empty table gives
     * an empty list. The statement is closed in finally, so it is released even if a read throws.
     * o must be a SQLiteConnection.
     */
    private fun queryMediaDataList(o: Any?): Any? {
        // There is no WHERE clause, so every row is read. Rows with equal modifyTime come back in
        // an order that SQLite does not fix.
        val _sql = "SELECT * from media_data order by modifyTime desc"
        // The statement is prepared before the try block. A failing cast or prepare therefore
        // propagates without reaching finally, and at that point there is no statement to close.
        val _stmt = (o as SQLiteConnection).prepare(_sql)
        try {
            // Each key is looked up once per call, before stepping. It is then passed as the
            // column argument to isNull, getText and getLong for every row, so no lookup is
            // repeated per row.
            val _itemPathKey: Int = com.bumptech.glide.c_2.x(_stmt, "path")
            val _itemAbsolutePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "absolutePath")
            val _itemRelativePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "relativePath")
            val _itemFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "fileName")
            val _itemTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "type")
            val _itemCreateTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "createTime")
            val _itemDurationKey: Int = com.bumptech.glide.c_2.x(_stmt, "duration")
            val _itemModifyTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "modifyTime")
            val _itemSizeKey: Int = com.bumptech.glide.c_2.x(_stmt, "size")
            val _itemMimeTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "mimeType")
            val _itemIsCollectKey: Int = com.bumptech.glide.c_2.x(_stmt, "isCollect")
            val _itemRestoreDirNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreDirName")
            val _itemRestoreFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreFileName")
            val _itemRestorePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "restorePath")
            val _itemParentNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "parentName")
            // A new ArrayList is built on each call, so callers can change the returned list
            // without affecting other calls.
            val _result: MutableList<MediaData> = ArrayList<MediaData>()
            // step() advances one row per iteration and returns false after the last row, which
            // ends the loop. An exception in the middle of the loop discards the partly filled
            // list.
            while (_stmt.step()) {
                val _item: MediaData
                // Text columns are checked with isNull first, so a SQL NULL becomes Kotlin null
                // instead of being passed to getText.
                val _tmpPath: String?
                if (_stmt.isNull(_itemPathKey)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _stmt.getText(_itemPathKey)
                }
                val _tmpAbsolutePath: String?
                if (_stmt.isNull(_itemAbsolutePathKey)) {
                    _tmpAbsolutePath = null
                } else {
                    _tmpAbsolutePath = _stmt.getText(_itemAbsolutePathKey)
                }
                val _tmpRelativePath: String?
                if (_stmt.isNull(_itemRelativePathKey)) {
                    _tmpRelativePath = null
                } else {
                    _tmpRelativePath = _stmt.getText(_itemRelativePathKey)
                }
                val _tmpFileName: String?
                if (_stmt.isNull(_itemFileNameKey)) {
                    _tmpFileName = null
                } else {
                    _tmpFileName = _stmt.getText(_itemFileNameKey)
                }
                val _tmpType: Int
                // Integer columns have no null check, and under SQLite's conversion rules a NULL
                // reads as 0. toInt() keeps only the low 32 bits, so a stored 4294967297 becomes
                // 1.
                _tmpType = _stmt.getLong(_itemTypeKey).toInt()
                val _tmpCreateTime: Long
                // createTime, duration, modifyTime and size stay Long, so these four values are
                // not narrowed.
                _tmpCreateTime = _stmt.getLong(_itemCreateTimeKey)
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_itemDurationKey)
                val _tmpModifyTime: Long
                _tmpModifyTime = _stmt.getLong(_itemModifyTimeKey)
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_itemSizeKey)
                val _tmpMimeType: String?
                if (_stmt.isNull(_itemMimeTypeKey)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _stmt.getText(_itemMimeTypeKey)
                }
                val _tmpIsCollect: Boolean
                val _tmp: Int
                // isCollect is stored as an integer. Any nonzero value, such as 1, 2 or -1, maps
                // to true. Only 0, or a NULL that reads as 0, maps to false.
                _tmp = _stmt.getLong(_itemIsCollectKey).toInt()
                _tmpIsCollect = _tmp != 0
                val _tmpRestoreDirName: String?
                if (_stmt.isNull(_itemRestoreDirNameKey)) {
                    _tmpRestoreDirName = null
                } else {
                    _tmpRestoreDirName = _stmt.getText(_itemRestoreDirNameKey)
                }
                val _tmpRestoreFileName: String?
                if (_stmt.isNull(_itemRestoreFileNameKey)) {
                    _tmpRestoreFileName = null
                } else {
                    _tmpRestoreFileName = _stmt.getText(_itemRestoreFileNameKey)
                }
                val _tmpRestorePath: String?
                if (_stmt.isNull(_itemRestorePathKey)) {
                    _tmpRestorePath = null
                } else {
                    _tmpRestorePath = _stmt.getText(_itemRestorePathKey)
                }
                val _tmpParentName: String?
                if (_stmt.isNull(_itemParentNameKey)) {
                    _tmpParentName = null
                } else {
                    _tmpParentName = _stmt.getText(_itemParentNameKey)
                }
                // path and fileName are asserted non-null here. A row with NULL in either one
                // throws NullPointerException, finally still closes the statement, and no list is
                // returned. Every other text field may be null in MediaData.
                _item = MediaData(_tmpPath!!, _tmpAbsolutePath, _tmpRelativePath, _tmpFileName!!, _tmpType,
                        _tmpCreateTime, _tmpDuration, _tmpModifyTime, _tmpSize, _tmpMimeType,
                        _tmpIsCollect, _tmpRestoreDirName, _tmpRestoreFileName, _tmpRestorePath,
                        _tmpParentName)
                _result.add(_item)
            }
            // The list is returned from inside try, and finally runs before control leaves the
            // method, so the statement is closed by the time the caller holds the result.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the same query and the same column-to-MediaData mapping as queryMediaDataList, with the
     * same null and conversion rules. taskId 25 reaches it, and o must again be a
     * SQLiteConnection.
     */
    private fun queryMediaDataListAlt(o: Any?): Any? {
        val _sql = "SELECT * from media_data order by modifyTime desc"
        val _stmt = (o as SQLiteConnection).prepare(_sql)
        try {
            val _itemPathKey: Int = com.bumptech.glide.c_2.x(_stmt, "path")
            val _itemAbsolutePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "absolutePath")
            val _itemRelativePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "relativePath")
            val _itemFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "fileName")
            val _itemTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "type")
            val _itemCreateTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "createTime")
            val _itemDurationKey: Int = com.bumptech.glide.c_2.x(_stmt, "duration")
            val _itemModifyTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "modifyTime")
            val _itemSizeKey: Int = com.bumptech.glide.c_2.x(_stmt, "size")
            val _itemMimeTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "mimeType")
            val _itemIsCollectKey: Int = com.bumptech.glide.c_2.x(_stmt, "isCollect")
            val _itemRestoreDirNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreDirName")
            val _itemRestoreFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreFileName")
            val _itemRestorePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "restorePath")
            val _itemParentNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "parentName")
            val _result: MutableList<MediaData> = ArrayList<MediaData>()
            // One MediaData is appended per stepped row, so the list size equals the number of
            // media_data rows at query time.
            while (_stmt.step()) {
                val _item: MediaData
                val _tmpPath: String?
                if (_stmt.isNull(_itemPathKey)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _stmt.getText(_itemPathKey)
                }
                val _tmpAbsolutePath: String?
                if (_stmt.isNull(_itemAbsolutePathKey)) {
                    _tmpAbsolutePath = null
                } else {
                    _tmpAbsolutePath = _stmt.getText(_itemAbsolutePathKey)
                }
                val _tmpRelativePath: String?
                if (_stmt.isNull(_itemRelativePathKey)) {
                    _tmpRelativePath = null
                } else {
                    _tmpRelativePath = _stmt.getText(_itemRelativePathKey)
                }
                val _tmpFileName: String?
                if (_stmt.isNull(_itemFileNameKey)) {
                    _tmpFileName = null
                } else {
                    _tmpFileName = _stmt.getText(_itemFileNameKey)
                }
                val _tmpType: Int
                _tmpType = _stmt.getLong(_itemTypeKey).toInt()
                val _tmpCreateTime: Long
                _tmpCreateTime = _stmt.getLong(_itemCreateTimeKey)
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_itemDurationKey)
                val _tmpModifyTime: Long
                _tmpModifyTime = _stmt.getLong(_itemModifyTimeKey)
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_itemSizeKey)
                val _tmpMimeType: String?
                if (_stmt.isNull(_itemMimeTypeKey)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _stmt.getText(_itemMimeTypeKey)
                }
                val _tmpIsCollect: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_itemIsCollectKey).toInt()
                _tmpIsCollect = _tmp != 0
                val _tmpRestoreDirName: String?
                if (_stmt.isNull(_itemRestoreDirNameKey)) {
                    _tmpRestoreDirName = null
                } else {
                    _tmpRestoreDirName = _stmt.getText(_itemRestoreDirNameKey)
                }
                val _tmpRestoreFileName: String?
                if (_stmt.isNull(_itemRestoreFileNameKey)) {
                    _tmpRestoreFileName = null
                } else {
                    _tmpRestoreFileName = _stmt.getText(_itemRestoreFileNameKey)
                }
                val _tmpRestorePath: String?
                if (_stmt.isNull(_itemRestorePathKey)) {
                    _tmpRestorePath = null
                } else {
                    _tmpRestorePath = _stmt.getText(_itemRestorePathKey)
                }
                val _tmpParentName: String?
                if (_stmt.isNull(_itemParentNameKey)) {
                    _tmpParentName = null
                } else {
                    _tmpParentName = _stmt.getText(_itemParentNameKey)
                }
                // The same non-null requirement applies to path and fileName here. One bad row
                // stops the whole read, and no partial result escapes.
                _item = MediaData(_tmpPath!!, _tmpAbsolutePath, _tmpRelativePath, _tmpFileName!!, _tmpType,
                        _tmpCreateTime, _tmpDuration, _tmpModifyTime, _tmpSize, _tmpMimeType,
                        _tmpIsCollect, _tmpRestoreDirName, _tmpRestoreFileName, _tmpRestorePath,
                        _tmpParentName)
                _result.add(_item)
            }
            return _result
        } finally {
            // The close runs on both the normal return and any exception thrown while mapping
            // rows.
            _stmt.close()
        }
    }

    /**
     * Runs the same query and mapping again and is reached from taskId 26. Ordering, nullability
     * and failure on a NULL path or fileName all match queryMediaDataList.
     */
    private fun queryMediaDataListCopy(o: Any?): Any? {
        val _sql = "SELECT * from media_data order by modifyTime desc"
        val _stmt = (o as SQLiteConnection).prepare(_sql)
        try {
            val _itemPathKey: Int = com.bumptech.glide.c_2.x(_stmt, "path")
            val _itemAbsolutePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "absolutePath")
            val _itemRelativePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "relativePath")
            val _itemFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "fileName")
            val _itemTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "type")
            val _itemCreateTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "createTime")
            val _itemDurationKey: Int = com.bumptech.glide.c_2.x(_stmt, "duration")
            val _itemModifyTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "modifyTime")
            val _itemSizeKey: Int = com.bumptech.glide.c_2.x(_stmt, "size")
            val _itemMimeTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "mimeType")
            val _itemIsCollectKey: Int = com.bumptech.glide.c_2.x(_stmt, "isCollect")
            val _itemRestoreDirNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreDirName")
            val _itemRestoreFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreFileName")
            val _itemRestorePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "restorePath")
            val _itemParentNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "parentName")
            // The result is a fresh ArrayList per call, as in the other readers.
            val _result: MutableList<MediaData> = ArrayList<MediaData>()
            while (_stmt.step()) {
                val _item: MediaData
                val _tmpPath: String?
                if (_stmt.isNull(_itemPathKey)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _stmt.getText(_itemPathKey)
                }
                val _tmpAbsolutePath: String?
                if (_stmt.isNull(_itemAbsolutePathKey)) {
                    _tmpAbsolutePath = null
                } else {
                    _tmpAbsolutePath = _stmt.getText(_itemAbsolutePathKey)
                }
                val _tmpRelativePath: String?
                if (_stmt.isNull(_itemRelativePathKey)) {
                    _tmpRelativePath = null
                } else {
                    _tmpRelativePath = _stmt.getText(_itemRelativePathKey)
                }
                val _tmpFileName: String?
                if (_stmt.isNull(_itemFileNameKey)) {
                    _tmpFileName = null
                } else {
                    _tmpFileName = _stmt.getText(_itemFileNameKey)
                }
                val _tmpType: Int
                _tmpType = _stmt.getLong(_itemTypeKey).toInt()
                val _tmpCreateTime: Long
                _tmpCreateTime = _stmt.getLong(_itemCreateTimeKey)
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_itemDurationKey)
                val _tmpModifyTime: Long
                _tmpModifyTime = _stmt.getLong(_itemModifyTimeKey)
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_itemSizeKey)
                val _tmpMimeType: String?
                if (_stmt.isNull(_itemMimeTypeKey)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _stmt.getText(_itemMimeTypeKey)
                }
                val _tmpIsCollect: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_itemIsCollectKey).toInt()
                _tmpIsCollect = _tmp != 0
                val _tmpRestoreDirName: String?
                if (_stmt.isNull(_itemRestoreDirNameKey)) {
                    _tmpRestoreDirName = null
                } else {
                    _tmpRestoreDirName = _stmt.getText(_itemRestoreDirNameKey)
                }
                val _tmpRestoreFileName: String?
                if (_stmt.isNull(_itemRestoreFileNameKey)) {
                    _tmpRestoreFileName = null
                } else {
                    _tmpRestoreFileName = _stmt.getText(_itemRestoreFileNameKey)
                }
                val _tmpRestorePath: String?
                if (_stmt.isNull(_itemRestorePathKey)) {
                    _tmpRestorePath = null
                } else {
                    _tmpRestorePath = _stmt.getText(_itemRestorePathKey)
                }
                val _tmpParentName: String?
                if (_stmt.isNull(_itemParentNameKey)) {
                    _tmpParentName = null
                } else {
                    _tmpParentName = _stmt.getText(_itemParentNameKey)
                }
                // A NULL path or fileName throws here, exactly as in the other media_data readers.
                _item = MediaData(_tmpPath!!, _tmpAbsolutePath, _tmpRelativePath, _tmpFileName!!, _tmpType,
                        _tmpCreateTime, _tmpDuration, _tmpModifyTime, _tmpSize, _tmpMimeType,
                        _tmpIsCollect, _tmpRestoreDirName, _tmpRestoreFileName, _tmpRestorePath,
                        _tmpParentName)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Every branch either returns a list built from a query or falls through to return Unit. Query
     * branches need o to be a SQLiteConnection. The other branches cast o to Boolean, Float, Long,
     * Activity, MediaData, PageType or List, as each one requires.
     */
    override fun invoke(o: Any?): Any? {
        when (taskId) {
            0 -> {
                // folder_data is read with no ORDER BY, so the row order is whatever SQLite
                // produces and callers must not rely on it. taskIds 14 and 15 run the same read.
                val _sql = "SELECT * from folder_data"
                val _stmt = (o as SQLiteConnection).prepare(_sql)
                try {
                    // Nine column keys are resolved once before stepping, one per FolderData
                    // constructor argument.
                    val _itemFolderIdKey: Int = com.bumptech.glide.c_2.x(_stmt, "folderId")
                    val _itemAbsolutePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "absolutePath")
                    val _itemIsOwnerRuleKey: Int = com.bumptech.glide.c_2.x(_stmt, "isOwnerRule")
                    val _itemSortRuleKey: Int = com.bumptech.glide.c_2.x(_stmt, "sortRule")
                    val _itemSortDirectKey: Int = com.bumptech.glide.c_2.x(_stmt, "sortDirect")
                    val _itemIsBaseDateKey: Int = com.bumptech.glide.c_2.x(_stmt, "isBaseDate")
                    val _itemCoverImageKey: Int = com.bumptech.glide.c_2.x(_stmt, "coverImage")
                    val _itemIsSetTopKey: Int = com.bumptech.glide.c_2.x(_stmt, "isSetTop")
                    val _itemIsCreateByOwnerKey: Int = com.bumptech.glide.c_2.x(_stmt, "isCreateByOwner")
                    val _result: MutableList<FolderData> = ArrayList<FolderData>()
                    while (_stmt.step()) {
                        val _item: FolderData
                        val _tmpFolderId: String?
                        if (_stmt.isNull(_itemFolderIdKey)) {
                            _tmpFolderId = null
                        } else {
                            _tmpFolderId = _stmt.getText(_itemFolderIdKey)
                        }
                        val _tmpAbsolutePath: String?
                        if (_stmt.isNull(_itemAbsolutePathKey)) {
                            _tmpAbsolutePath = null
                        } else {
                            _tmpAbsolutePath = _stmt.getText(_itemAbsolutePathKey)
                        }
                        val _tmpIsOwnerRule: Boolean
                        val _tmp: Int
                        // isOwnerRule, isBaseDate, isSetTop and isCreateByOwner each become true
                        // for any nonzero stored value. A NULL reads as 0 and becomes false.
                        _tmp = _stmt.getLong(_itemIsOwnerRuleKey).toInt()
                        _tmpIsOwnerRule = _tmp != 0
                        val _tmpSortRule: Int
                        // sortRule and sortDirect are narrowed with toInt(), which keeps the low
                        // 32 bits of the stored value.
                        _tmpSortRule = _stmt.getLong(_itemSortRuleKey).toInt()
                        val _tmpSortDirect: Int
                        _tmpSortDirect = _stmt.getLong(_itemSortDirectKey).toInt()
                        val _tmpIsBaseDate: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_itemIsBaseDateKey).toInt()
                        _tmpIsBaseDate = _tmp_1 != 0
                        val _tmpCoverImage: String?
                        if (_stmt.isNull(_itemCoverImageKey)) {
                            _tmpCoverImage = null
                        } else {
                            _tmpCoverImage = _stmt.getText(_itemCoverImageKey)
                        }
                        val _tmpIsSetTop: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_itemIsSetTopKey).toInt()
                        _tmpIsSetTop = _tmp_2 != 0
                        val _tmpIsCreateByOwner: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_itemIsCreateByOwnerKey).toInt()
                        _tmpIsCreateByOwner = _tmp_3 != 0
                        // folderId is the only field asserted non-null. A NULL folderId throws
                        // NullPointerException and aborts the read after finally closes the
                        // statement, while absolutePath and coverImage may remain null.
                        _item = FolderData(_tmpFolderId!!, _tmpAbsolutePath, _tmpIsOwnerRule,
                                _tmpSortRule, _tmpSortDirect, _tmpIsBaseDate, _tmpCoverImage,
                                _tmpIsSetTop, _tmpIsCreateByOwner)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // The cast runs first, so a non-Boolean argument throws ClassCastException before
                // OfflineChecker.onLimitReached is called.
                val offLine: Boolean = o as Boolean
                // onLimitReached is called before any reporting, so it still runs if a later
                // logging step throws.
                OfflineChecker.onLimitReached()
                val eventName: String = "offline_time_limit"

                // The event goes to EventLogger with null params first. It goes to analytics only
                // when AndroidUtils.analytics is non-null, and a null analytics skips that second
                // report without any error.
                EventLogger.logEvent(eventName, null, LoggerRegistry.instance)

                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    val param: Bundle? = null

                    analytics.logEvent(eventName, param)
                }
            }
            2 -> {
                val offLine: Boolean = o as Boolean
                // Follows the same sequence as taskId 1 under a different event name:
                // onLimitReached, then EventLogger, then the optional analytics call.
                OfflineChecker.onLimitReached()
                val eventName: String = "offline_advert_limit"

                EventLogger.logEvent(eventName, null, LoggerRegistry.instance)

                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    val param: Bundle? = null

                    analytics.logEvent(eventName, param)
                }
            }
            3 -> {
                // Rows are ordered by updateTime descending, so the most recently updated search
                // comes first.
                val _sql = "SELECT * from history_search order by updateTime desc"
                val _stmt = (o as SQLiteConnection).prepare(_sql)
                try {
                    val _itemTextKey: Int = com.bumptech.glide.c_2.x(_stmt, "text")
                    val _itemUpdateTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "updateTime")
                    val _result: MutableList<HistorySearch> = ArrayList<HistorySearch>()
                    while (_stmt.step()) {
                        val _item: HistorySearch
                        val _tmpText: String?
                        if (_stmt.isNull(_itemTextKey)) {
                            _tmpText = null
                        } else {
                            _tmpText = _stmt.getText(_itemTextKey)
                        }
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmt.getLong(_itemUpdateTimeKey)
                        // text is asserted non-null. A NULL text throws after finally closes the
                        // statement, and no partial list is returned.
                        _item = HistorySearch(_tmpText!!, _tmpUpdateTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                val vip: Boolean = o as Boolean
                // true selects the 7-day-free event name and false the normal one. The chosen name
                // is sent to both EventLogger and analytics.
                val eventName: String = if (vip)
                    "remove_save_click_vip_7_day_free"
                else
                    "remove_save_click_vip_normal"

                EventLogger.logEvent(eventName, null, LoggerRegistry.instance)

                val analytics = AndroidUtils.analytics
                if (analytics != null) {
                    val param: Bundle? = null

                    analytics.logEvent(eventName, param)
                }
            }
            5 -> {
                val progress: Float = o as Float
            }
            6 -> {
                val it: Boolean = o as Boolean
                if (it) {
                    // Only a true argument leads to this call, which passes false with the
                    // media_permission_not_remind key. A false argument does nothing. taskId 7
                    // behaves the same way.
                    StorageUtil.putPref(false, "media_permission_not_remind")
                }
            }
            7 -> {
                val it: Boolean = o as Boolean
                if (it) {
                    StorageUtil.putPref(false, "media_permission_not_remind")
                }
            }
            8 -> {
                // o must be an Activity. It serves both as the Context of the Intent and as the
                // object that starts it.
                val it: Activity = o as Activity
                // The secretVisible check stops a second SecretActivity from being started while
                // one is running.
                if (!SecretActivity.secretVisible) {
                    val startIntent: Intent = Intent(it, SecretActivity::class.java)
                    it.startActivity(startIntent)
                }
            }
            9 -> {
                val finish: Boolean = o as Boolean
                // Copies the Boolean argument directly, so both true and false overwrite the
                // previous value of Escaper.finished.
                Escaper.finished = finish
            }
            10 -> {
                val media: MediaData = o as MediaData

                // saveFolders receives a one-element list built from the argument. taskId 11 and
                // the else branch do the same.
                val mediaList: ArrayList<MediaData> = arrayListOf(media)

                FolderManager.saveFolders(mediaList)
            }
            11 -> {
                val media: MediaData = o as MediaData

                val mediaList: ArrayList<MediaData> = arrayListOf(media)

                FolderManager.saveFolders(mediaList)
            }
            12 -> {
                // Performs the same media_data read as queryMediaDataList, written inline.
                // Results, order and failure rules match it.
                val _sql = "SELECT * from media_data order by modifyTime desc"
                val _stmt = (o as SQLiteConnection).prepare(_sql)
                try {
                    val _itemPathKey: Int = com.bumptech.glide.c_2.x(_stmt, "path")
                    val _itemAbsolutePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "absolutePath")
                    val _itemRelativePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "relativePath")
                    val _itemFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "fileName")
                    val _itemTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "type")
                    val _itemCreateTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "createTime")
                    val _itemDurationKey: Int = com.bumptech.glide.c_2.x(_stmt, "duration")
                    val _itemModifyTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "modifyTime")
                    val _itemSizeKey: Int = com.bumptech.glide.c_2.x(_stmt, "size")
                    val _itemMimeTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "mimeType")
                    val _itemIsCollectKey: Int = com.bumptech.glide.c_2.x(_stmt, "isCollect")
                    val _itemRestoreDirNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreDirName")
                    val _itemRestoreFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreFileName")
                    val _itemRestorePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "restorePath")
                    val _itemParentNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "parentName")
                    val _result: MutableList<MediaData> = ArrayList<MediaData>()
                    while (_stmt.step()) {
                        val _item: MediaData
                        val _tmpPath: String?
                        if (_stmt.isNull(_itemPathKey)) {
                            _tmpPath = null
                        } else {
                            _tmpPath = _stmt.getText(_itemPathKey)
                        }
                        val _tmpAbsolutePath: String?
                        if (_stmt.isNull(_itemAbsolutePathKey)) {
                            _tmpAbsolutePath = null
                        } else {
                            _tmpAbsolutePath = _stmt.getText(_itemAbsolutePathKey)
                        }
                        val _tmpRelativePath: String?
                        if (_stmt.isNull(_itemRelativePathKey)) {
                            _tmpRelativePath = null
                        } else {
                            _tmpRelativePath = _stmt.getText(_itemRelativePathKey)
                        }
                        val _tmpFileName: String?
                        if (_stmt.isNull(_itemFileNameKey)) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = _stmt.getText(_itemFileNameKey)
                        }
                        val _tmpType: Int
                        _tmpType = _stmt.getLong(_itemTypeKey).toInt()
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_itemCreateTimeKey)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_itemDurationKey)
                        val _tmpModifyTime: Long
                        _tmpModifyTime = _stmt.getLong(_itemModifyTimeKey)
                        val _tmpSize: Long
                        _tmpSize = _stmt.getLong(_itemSizeKey)
                        val _tmpMimeType: String?
                        if (_stmt.isNull(_itemMimeTypeKey)) {
                            _tmpMimeType = null
                        } else {
                            _tmpMimeType = _stmt.getText(_itemMimeTypeKey)
                        }
                        val _tmpIsCollect: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_itemIsCollectKey).toInt()
                        _tmpIsCollect = _tmp != 0
                        val _tmpRestoreDirName: String?
                        if (_stmt.isNull(_itemRestoreDirNameKey)) {
                            _tmpRestoreDirName = null
                        } else {
                            _tmpRestoreDirName = _stmt.getText(_itemRestoreDirNameKey)
                        }
                        val _tmpRestoreFileName: String?
                        if (_stmt.isNull(_itemRestoreFileNameKey)) {
                            _tmpRestoreFileName = null
                        } else {
                            _tmpRestoreFileName = _stmt.getText(_itemRestoreFileNameKey)
                        }
                        val _tmpRestorePath: String?
                        if (_stmt.isNull(_itemRestorePathKey)) {
                            _tmpRestorePath = null
                        } else {
                            _tmpRestorePath = _stmt.getText(_itemRestorePathKey)
                        }
                        val _tmpParentName: String?
                        if (_stmt.isNull(_itemParentNameKey)) {
                            _tmpParentName = null
                        } else {
                            _tmpParentName = _stmt.getText(_itemParentNameKey)
                        }
                        // A NULL path or fileName throws here and ends the read.
                        _item = MediaData(_tmpPath!!, _tmpAbsolutePath, _tmpRelativePath, _tmpFileName!!,
                                _tmpType, _tmpCreateTime, _tmpDuration, _tmpModifyTime, _tmpSize,
                                _tmpMimeType, _tmpIsCollect, _tmpRestoreDirName, _tmpRestoreFileName,
                                _tmpRestorePath, _tmpParentName)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            13 -> {
                // Performs the same media_data read again, for taskId 13.
                val _sql = "SELECT * from media_data order by modifyTime desc"
                val _stmt = (o as SQLiteConnection).prepare(_sql)
                try {
                    val _itemPathKey: Int = com.bumptech.glide.c_2.x(_stmt, "path")
                    val _itemAbsolutePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "absolutePath")
                    val _itemRelativePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "relativePath")
                    val _itemFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "fileName")
                    val _itemTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "type")
                    val _itemCreateTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "createTime")
                    val _itemDurationKey: Int = com.bumptech.glide.c_2.x(_stmt, "duration")
                    val _itemModifyTimeKey: Int = com.bumptech.glide.c_2.x(_stmt, "modifyTime")
                    val _itemSizeKey: Int = com.bumptech.glide.c_2.x(_stmt, "size")
                    val _itemMimeTypeKey: Int = com.bumptech.glide.c_2.x(_stmt, "mimeType")
                    val _itemIsCollectKey: Int = com.bumptech.glide.c_2.x(_stmt, "isCollect")
                    val _itemRestoreDirNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreDirName")
                    val _itemRestoreFileNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "restoreFileName")
                    val _itemRestorePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "restorePath")
                    val _itemParentNameKey: Int = com.bumptech.glide.c_2.x(_stmt, "parentName")
                    val _result: MutableList<MediaData> = ArrayList<MediaData>()
                    while (_stmt.step()) {
                        val _item: MediaData
                        val _tmpPath: String?
                        if (_stmt.isNull(_itemPathKey)) {
                            _tmpPath = null
                        } else {
                            _tmpPath = _stmt.getText(_itemPathKey)
                        }
                        val _tmpAbsolutePath: String?
                        if (_stmt.isNull(_itemAbsolutePathKey)) {
                            _tmpAbsolutePath = null
                        } else {
                            _tmpAbsolutePath = _stmt.getText(_itemAbsolutePathKey)
                        }
                        val _tmpRelativePath: String?
                        if (_stmt.isNull(_itemRelativePathKey)) {
                            _tmpRelativePath = null
                        } else {
                            _tmpRelativePath = _stmt.getText(_itemRelativePathKey)
                        }
                        val _tmpFileName: String?
                        if (_stmt.isNull(_itemFileNameKey)) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = _stmt.getText(_itemFileNameKey)
                        }
                        val _tmpType: Int
                        _tmpType = _stmt.getLong(_itemTypeKey).toInt()
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_itemCreateTimeKey)
                        val _tmpDuration: Long
                        _tmpDuration = _stmt.getLong(_itemDurationKey)
                        val _tmpModifyTime: Long
                        _tmpModifyTime = _stmt.getLong(_itemModifyTimeKey)
                        val _tmpSize: Long
                        _tmpSize = _stmt.getLong(_itemSizeKey)
                        val _tmpMimeType: String?
                        if (_stmt.isNull(_itemMimeTypeKey)) {
                            _tmpMimeType = null
                        } else {
                            _tmpMimeType = _stmt.getText(_itemMimeTypeKey)
                        }
                        val _tmpIsCollect: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_itemIsCollectKey).toInt()
                        _tmpIsCollect = _tmp != 0
                        val _tmpRestoreDirName: String?
                        if (_stmt.isNull(_itemRestoreDirNameKey)) {
                            _tmpRestoreDirName = null
                        } else {
                            _tmpRestoreDirName = _stmt.getText(_itemRestoreDirNameKey)
                        }
                        val _tmpRestoreFileName: String?
                        if (_stmt.isNull(_itemRestoreFileNameKey)) {
                            _tmpRestoreFileName = null
                        } else {
                            _tmpRestoreFileName = _stmt.getText(_itemRestoreFileNameKey)
                        }
                        val _tmpRestorePath: String?
                        if (_stmt.isNull(_itemRestorePathKey)) {
                            _tmpRestorePath = null
                        } else {
                            _tmpRestorePath = _stmt.getText(_itemRestorePathKey)
                        }
                        val _tmpParentName: String?
                        if (_stmt.isNull(_itemParentNameKey)) {
                            _tmpParentName = null
                        } else {
                            _tmpParentName = _stmt.getText(_itemParentNameKey)
                        }
                        // The same non-null requirement applies to path and fileName as in the
                        // other media_data readers.
                        _item = MediaData(_tmpPath!!, _tmpAbsolutePath, _tmpRelativePath, _tmpFileName!!,
                                _tmpType, _tmpCreateTime, _tmpDuration, _tmpModifyTime, _tmpSize,
                                _tmpMimeType, _tmpIsCollect, _tmpRestoreDirName, _tmpRestoreFileName,
                                _tmpRestorePath, _tmpParentName)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            14 -> {
                // Performs the same folder_data read as taskId 0, with no defined row order.
                val _sql = "SELECT * from folder_data"
                val _stmt = (o as SQLiteConnection).prepare(_sql)
                try {
                    val _itemFolderIdKey: Int = com.bumptech.glide.c_2.x(_stmt, "folderId")
                    val _itemAbsolutePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "absolutePath")
                    val _itemIsOwnerRuleKey: Int = com.bumptech.glide.c_2.x(_stmt, "isOwnerRule")
                    val _itemSortRuleKey: Int = com.bumptech.glide.c_2.x(_stmt, "sortRule")
                    val _itemSortDirectKey: Int = com.bumptech.glide.c_2.x(_stmt, "sortDirect")
                    val _itemIsBaseDateKey: Int = com.bumptech.glide.c_2.x(_stmt, "isBaseDate")
                    val _itemCoverImageKey: Int = com.bumptech.glide.c_2.x(_stmt, "coverImage")
                    val _itemIsSetTopKey: Int = com.bumptech.glide.c_2.x(_stmt, "isSetTop")
                    val _itemIsCreateByOwnerKey: Int = com.bumptech.glide.c_2.x(_stmt, "isCreateByOwner")
                    val _result: MutableList<FolderData> = ArrayList<FolderData>()
                    while (_stmt.step()) {
                        val _item: FolderData
                        val _tmpFolderId: String?
                        if (_stmt.isNull(_itemFolderIdKey)) {
                            _tmpFolderId = null
                        } else {
                            _tmpFolderId = _stmt.getText(_itemFolderIdKey)
                        }
                        val _tmpAbsolutePath: String?
                        if (_stmt.isNull(_itemAbsolutePathKey)) {
                            _tmpAbsolutePath = null
                        } else {
                            _tmpAbsolutePath = _stmt.getText(_itemAbsolutePathKey)
                        }
                        val _tmpIsOwnerRule: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_itemIsOwnerRuleKey).toInt()
                        _tmpIsOwnerRule = _tmp != 0
                        val _tmpSortRule: Int
                        _tmpSortRule = _stmt.getLong(_itemSortRuleKey).toInt()
                        val _tmpSortDirect: Int
                        _tmpSortDirect = _stmt.getLong(_itemSortDirectKey).toInt()
                        val _tmpIsBaseDate: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_itemIsBaseDateKey).toInt()
                        _tmpIsBaseDate = _tmp_1 != 0
                        val _tmpCoverImage: String?
                        if (_stmt.isNull(_itemCoverImageKey)) {
                            _tmpCoverImage = null
                        } else {
                            _tmpCoverImage = _stmt.getText(_itemCoverImageKey)
                        }
                        val _tmpIsSetTop: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_itemIsSetTopKey).toInt()
                        _tmpIsSetTop = _tmp_2 != 0
                        val _tmpIsCreateByOwner: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_itemIsCreateByOwnerKey).toInt()
                        _tmpIsCreateByOwner = _tmp_3 != 0
                        // A NULL folderId throws here, as in taskId 0.
                        _item = FolderData(_tmpFolderId!!, _tmpAbsolutePath, _tmpIsOwnerRule,
                                _tmpSortRule, _tmpSortDirect, _tmpIsBaseDate, _tmpCoverImage,
                                _tmpIsSetTop, _tmpIsCreateByOwner)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            15 -> {
                // Performs the same folder_data read again, for taskId 15.
                val _sql = "SELECT * from folder_data"
                val _stmt = (o as SQLiteConnection).prepare(_sql)
                try {
                    val _itemFolderIdKey: Int = com.bumptech.glide.c_2.x(_stmt, "folderId")
                    val _itemAbsolutePathKey: Int = com.bumptech.glide.c_2.x(_stmt, "absolutePath")
                    val _itemIsOwnerRuleKey: Int = com.bumptech.glide.c_2.x(_stmt, "isOwnerRule")
                    val _itemSortRuleKey: Int = com.bumptech.glide.c_2.x(_stmt, "sortRule")
                    val _itemSortDirectKey: Int = com.bumptech.glide.c_2.x(_stmt, "sortDirect")
                    val _itemIsBaseDateKey: Int = com.bumptech.glide.c_2.x(_stmt, "isBaseDate")
                    val _itemCoverImageKey: Int = com.bumptech.glide.c_2.x(_stmt, "coverImage")
                    val _itemIsSetTopKey: Int = com.bumptech.glide.c_2.x(_stmt, "isSetTop")
                    val _itemIsCreateByOwnerKey: Int = com.bumptech.glide.c_2.x(_stmt, "isCreateByOwner")
                    val _result: MutableList<FolderData> = ArrayList<FolderData>()
                    while (_stmt.step()) {
                        val _item: FolderData
                        val _tmpFolderId: String?
                        if (_stmt.isNull(_itemFolderIdKey)) {
                            _tmpFolderId = null
                        } else {
                            _tmpFolderId = _stmt.getText(_itemFolderIdKey)
                        }
                        val _tmpAbsolutePath: String?
                        if (_stmt.isNull(_itemAbsolutePathKey)) {
                            _tmpAbsolutePath = null
                        } else {
                            _tmpAbsolutePath = _stmt.getText(_itemAbsolutePathKey)
                        }
                        val _tmpIsOwnerRule: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_itemIsOwnerRuleKey).toInt()
                        _tmpIsOwnerRule = _tmp != 0
                        val _tmpSortRule: Int
                        _tmpSortRule = _stmt.getLong(_itemSortRuleKey).toInt()
                        val _tmpSortDirect: Int
                        _tmpSortDirect = _stmt.getLong(_itemSortDirectKey).toInt()
                        val _tmpIsBaseDate: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_itemIsBaseDateKey).toInt()
                        _tmpIsBaseDate = _tmp_1 != 0
                        val _tmpCoverImage: String?
                        if (_stmt.isNull(_itemCoverImageKey)) {
                            _tmpCoverImage = null
                        } else {
                            _tmpCoverImage = _stmt.getText(_itemCoverImageKey)
                        }
                        val _tmpIsSetTop: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_itemIsSetTopKey).toInt()
                        _tmpIsSetTop = _tmp_2 != 0
                        val _tmpIsCreateByOwner: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_itemIsCreateByOwnerKey).toInt()
                        _tmpIsCreateByOwner = _tmp_3 != 0
                        // Only folderId must be non-null, as in the other folder_data readers.
                        _item = FolderData(_tmpFolderId!!, _tmpAbsolutePath, _tmpIsOwnerRule,
                                _tmpSortRule, _tmpSortDirect, _tmpIsBaseDate, _tmpCoverImage,
                                _tmpIsSetTop, _tmpIsCreateByOwner)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            16 -> {
                val type: PageType = o as PageType
            }
            17 -> {
                // Resume handler. It updates the offline watchers, reports how long the user
                // stayed away after an ad click, posts the resume, and then checks whether the
                // time away since the last pause is long enough to signal a restart.
                val ac: Activity = o as Activity
                // The watchers are notified only when OfflineChecker.started is true. Either
                // watcher may be null, and the safe call then skips it.
                if (OfflineChecker.started) {
                    val foreground: Boolean = true
                    OfflineChecker.primaryWatcher?.updateResumed(foreground)
                    OfflineChecker.secondaryWatcher?.updateResumed(foreground)
                }

                // The outer isLoggable check skips the loop when logging is off. Inside the loop,
                // the message is built once on the first logger and reused for each later logger.
                // With no loggers, no string is built.
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.loggers) {
                        if (message == null) {
                            if (DelegateHolder.isLoggable()) {
                                message = "appForward: clickTime: " + AdClickTracker.clickTime
                            }
                        }
                        logger.log(Log.DEBUG, message, null)
                    }
                }

                // elapsedRealtime counts from boot and is not changed by wall-clock adjustments.
                // diffTime is meaningful only if clickTime was taken from the same clock.
                val curTime: Long = SystemClock.elapsedRealtime()

                val clickTime: Long = AdClickTracker.clickTime
                // diffTime is computed before the -1 check. When clickTime is -1, the value is
                // never used.
                val diffTime: Long = curTime - clickTime
                // -1 marks that no ad click is pending. Example: clickTime 10000 and curTime 12500
                // give diffTime 2500, which logs advert_click_back_quick and then
                // advert_click_back_time with the value 2s.
                if (clickTime != -1L) {
                    if (DelegateHolder.isLoggable()) {
                        var message: String? = null
                        for (logger in LoggerRegistry.loggers) {
                            if (message == null) {
                                if (DelegateHolder.isLoggable()) {
                                    message = "appForward: diffTime: " + diffTime
                                }
                            }
                            logger.log(Log.DEBUG, message, null)
                        }
                    }

                    // came back from an ad click within three seconds
                    if (diffTime < 3000L) {
                        val eventName: String = "advert_click_back_quick"

                        // A null adType is reported as the literal string none.
                        val type: String = AdClickTracker.adType ?: "none"

                        val bundle: Bundle = Bundle()

                        bundle.putString("type", type)
                        val countryCode = AppUtils.getCountryCode(BaseApplication.instance)
                        bundle.putString("from", countryCode)
                        // The same Bundle object goes to DelegateHolder.logDebug, wrapped with the
                        // event name, and then to analytics when analytics is available.
                        DelegateHolder.logDebug(ChatTaskAction(bundle, eventName))

                        val analytics = AndroidUtils.analytics
                        if (analytics != null) {
                            analytics.logEvent(eventName, bundle)
                        }
                    }

                    // Integer division truncates, so 2999 ms gives 0 and 35000 ms gives 35, which
                    // the cap below turns into 30.
                    val sendParamTime: Int = (diffTime / 1000).toInt()
                    // seconds away, capped at 30
                    val cappedTime: Int = if (sendParamTime > 30) 30 else sendParamTime

                    val eventName: String = "advert_click_back_time"
                    // Starting the concatenation from an empty string turns the Int into text such
                    // as 7s or 30s.
                    val sendParamStringTime: String = "" + cappedTime + "s"

                    val type: String = AdClickTracker.adType ?: "none"

                    val bundle: Bundle = Bundle()
                    bundle.putString("type", type)
                    val countryCode = AppUtils.getCountryCode(BaseApplication.instance)
                    bundle.putString("from", countryCode)
                    bundle.putString("custom_param", sendParamStringTime)
                    DelegateHolder.logDebug(ChatTaskAction(bundle, eventName))

                    val analytics = AndroidUtils.analytics
                    if (analytics != null) {
                        analytics.logEvent(eventName, bundle)
                    }
                    // Resetting to -1 makes the report fire once per click. A later resume without
                    // a new click skips this whole block.
                    AdClickTracker.clickTime = -1L
                }

                // resumeEvent is posted whether or not an ad click was pending, and before the
                // session check.
                BaseApplication.resumeEvent.postValue(ac)
                // pauseTime stays -1 until taskId 19 records a pause, so a resume with no earlier
                // pause skips the session check.
                if (BaseApplication.pauseTime != -1L) {
                    // taskId 19 sets pauseTime with System.currentTimeMillis, so diff compares two
                    // readings of the same wall clock.
                    val now: Long = System.currentTimeMillis()

                    var time: Long? = null

                    val diff: Long = now - BaseApplication.pauseTime

                    // When c_2.d is null, time stays null and the threshold below falls to 0 ms.
                    val remoteConfig: RemoteConfig? = com.bumptech.glide.c_2.d

                    if (remoteConfig != null)
                        // leave_reset_time is taken as seconds, since it is multiplied by 1000
                        // below.
                        time = remoteConfig.getLong("leave_reset_time")

                    val diffTime2: Long

                    var offOnResumeTime: Boolean = true

                    // A configured value of 0 also yields a 0 ms threshold, the same result as a
                    // missing config. Any diff above 0 then signals a restart.
                    if (time == 0L)
                        offOnResumeTime = false

                    // Example: leave_reset_time 30 gives 30000 ms. Being away 31000 ms passes the
                    // test below, but exactly 30000 ms does not, because the comparison is strict.
                    diffTime2 = (if (offOnResumeTime && time != null)
                        time
                    else
                        0L) * 1000L

                    // away longer than the remote reset time: start a new session
                    if (diff > diffTime2) {

                        val eventName2: String = "session_restart"

                        // session_restart is logged with the bundle first, unlike the other
                        // events here.
                        EventLogger.trackEvent(null, eventName2)

                        // analytics2 receives the event with null params, and only when it is
                        // available.
                        val analytics2 = AndroidUtils.analytics
                        if (analytics2 != null) {
                            val param: Bundle? = null

                            analytics2.logEvent(eventName2, param)
                        }

                        // The restart is signalled through appRestartListener with the resuming
                        // activity. RatingDialog.isShown is then cleared to false.
                        BaseApplication.appRestartListener.postValue(ac)
                        RatingDialog.isShown = false
                    }
                }
            }
            18 -> {
                val ac: Activity = o as Activity

                // Posts the activity to activityListener and does nothing else.
                BaseApplication.activityListener.postValue(ac)
            }
            19 -> {
                val ac: Activity = o as Activity

                // Pause counterpart of taskId 17. Under the same started check, the watchers
                // receive false instead of true.
                if (OfflineChecker.started) {

                    val foreground: Boolean = false
                    OfflineChecker.primaryWatcher?.updateResumed(foreground)
                    OfflineChecker.secondaryWatcher?.updateResumed(foreground)
                }
                // The pause time is recorded after the watcher update and before pauseEvent is
                // posted. taskId 17 reads it on the next resume, and each new pause overwrites it.
                BaseApplication.pauseTime = System.currentTimeMillis()

                BaseApplication.pauseEvent.postValue(ac)
            }
            20 -> {
                val mediaBeans: List<*> = o as List<*>
            }
            21 -> {
                // Delegates to queryMediaDataList, so o must be a SQLiteConnection and the result
                // is the full media_data list.
                return queryMediaDataList(o)
            }
            22 -> {
                val isVip: Boolean = o as Boolean
                // Only SubscriptionManager.hasPremium decides here. Clearing running, posting 0
                // and cancelling the timer happen together, and a null timer is skipped.
                if (SubscriptionManager.hasPremium) {
                    VipTimer.running = false
                    val stop: Long = 0L

                    // 0 goes to the same store that taskIds 23 and 24 fill with the Long they
                    // receive.
                    VipTimer.triggerTimeStore.postValue(stop)

                    // The timer is read once into a local variable, and the safe call skips the
                    // cancel when no timer is set.
                    val stopTimer = VipTimer.timer
                    stopTimer?.cancel()
                }
            }
            23 -> {
                val triggerTime: Long = o as Long

                // Posts the Long argument unchanged. taskId 24 does the same.
                VipTimer.triggerTimeStore.postValue(triggerTime)
            }
            24 -> {
                val time: Long = o as Long

                VipTimer.triggerTimeStore.postValue(time)
            }
            25 -> {
                // Returns the media_data list produced by queryMediaDataListAlt.
                return queryMediaDataListAlt(o)
            }
            26 -> {
                // Returns the media_data list produced by queryMediaDataListCopy.
                return queryMediaDataListCopy(o)
            }
            27 -> {
                val m: Activity = o as Activity

                // Only sets HomeActivity.isStarted to true. No branch here sets it back to false.
                HomeActivity.isStarted = true
            }
            28 -> {
                // mediaData.isCollect is read as the new state. true adds the item to the
                // in-memory collect folder, and false removes it.
                val mediaData: MediaData = o as MediaData

                // When logging is on, two debug lines are emitted per logger. Each message is
                // built once and reused across loggers.
                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.loggers) {
                        if (message == null) {
                            if (DelegateHolder.isLoggable()) {
                                message = "CollectTT initListener: collectListener " + mediaData
                            }
                        }
                        logger.log(Log.DEBUG, message, null)
                    }
                }

                if (DelegateHolder.isLoggable()) {
                    var message: String? = null
                    for (logger in LoggerRegistry.loggers) {
                        if (message == null) {
                            if (DelegateHolder.isLoggable()) {
                                message = "CollectTT:: addOrDeleteCollectBean: mediaData: " + mediaData
                            }
                        }
                        logger.log(Log.DEBUG, message, null)
                    }
                }
                // The object built from 23 and mediaData is handed to CollectManager.executor. The
                // list and path updates below do not wait for any result from it.
                CollectManager.executor.execute(com.applovin.impl.communicator.b_2(23, mediaData))

                val collectFolder = CollectManager.collectFolder
                // mediaList is null when collectFolder is null. In that case both the insert and
                // the remove are skipped, while changedPaths is still updated.
                val mediaList: Vector<MediaData>? = collectFolder?.mediaList

                val collect: Boolean = mediaData.isCollect
                val collectPaths = CollectManager.changedPaths
                if (collect) {
                    // changedPaths is keyed by resultAbsolutePath, not by the MediaData object, so
                    // both the add and the remove use that path.
                    collectPaths.add(mediaData.resultAbsolutePath)
                    // insert keeping the list ordered by modifyTime, newest first
                    var index: Int = 0
                    if (mediaList != null) {
                        val iterator = mediaList.iterator()
                        // index counts the leading entries that are strictly newer than mediaData.
                        // Example: modifyTimes 900, 700, 500 with a new 600 give index 2 and the
                        // list 900, 700, 600, 500. An entry with equal modifyTime stops the count,
                        // so the new item goes before it.
                        while (iterator.hasNext() && iterator.next().modifyTime > mediaData.modifyTime) {
                            index++
                        }
                    }
                    // index is at most the list size, so add stays in range. An empty list gives
                    // index 0.
                    mediaList?.add(index, mediaData)
                } else {
                    collectPaths.remove(mediaData.resultAbsolutePath)
                    // Vector.remove matches through MediaData.equals and removes only the first
                    // match.
                    mediaList?.remove(mediaData)
                }
                // collectTask is posted for both add and remove, even when collectFolder is null.
                CollectManager.collectTask.postValue(CollectManager.collectFolder)
            }
            else -> {
                // Any taskId without its own branch, including negative values and values above
                // 28, lands here and needs a MediaData argument.
                val mediaData: MediaData = o as MediaData

                val mediaList: ArrayList<MediaData> = arrayListOf(mediaData)

                FolderManager.saveFolders(mediaList)
            }
        }
        // Side-effect branches return Unit. Query branches have already returned from inside their
        // try blocks.
        return Unit
    }
}
