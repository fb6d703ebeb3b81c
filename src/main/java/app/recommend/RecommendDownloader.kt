/*
 * Shared state and entry points for downloading recommend items. initSearchDatabase opens the
 * search history database at most once and registers downloadCallback with ResolverUtil.
 * startDownload hands a confirmed download to the activity, while reDownload stores the item in
 * items by url and resolves that url right away. Observers attached through addListener receive
 * changed items from itemUpdates.
 */
package app.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import callback.DbCallback
import app.appstate.AppStateObserver
import app.core.base.BaseActivity
import app.core.logging.DelegateHolder
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.media.actions.DeferredAction
import app.resolver.ResolverUtil
import app.wallpaper.util.WallpaperHelper
import com.brisafen.albumhelper.CoreApplication
import com.brisafen.home.ui.recommend.search.database.HistorySearchDatabase
import java.io.File
import recommend.RecommendItem

object RecommendDownloader {
    /**
     * Items whose download was started, keyed by url: downloadCallback finds the item of each
     * DownloadItem here.
     */
    val items = hashMapOf<String, RecommendItem>()
    /**
     * Registered with ResolverUtil at the end of every initSearchDatabase call, whether or not the
     * database opened.
     */
    val downloadCallback = AppStateObserver(4)

    fun initSearchDatabase(application: CoreApplication) {
        // If there is no external directory, the database stays null and a later call tries again.
        val finalPath = StorageUtil.getExternalDir(".search")
        // Double-checked locking: the outer check skips the lock once the database is open, and
        // the inner check under LOCK stops two threads from both building it.
        if (HistorySearchDatabase.INSTANCE == null) {
            synchronized(HistorySearchDatabase.LOCK) {
                if (HistorySearchDatabase.INSTANCE == null) {
                    if (finalPath != null) {
                        // Failures while opening the database are ignored
                        runCatching {
                            // INSTANCE is assigned only when build returns, so a failure leaves it
                            // null for a retry.
                            HistorySearchDatabase.INSTANCE = WallpaperHelper.buildDatabase(
                                application.applicationContext,
                                HistorySearchDatabase::class.java,
                                finalPath + File.separator + "history_search"
                            )
                                .addCallback(DbCallback(1))
                                .allowMainThreadQueries()
                                .build()
                        }
                    }
                }
            }
        }
        ResolverUtil.register(downloadCallback)
    }

    fun startDownload(activity: BaseActivity, recommendItem: RecommendItem?) {
        // The message is built once, at the first logger, then passed at level 3 to every
        // registered logger.
        if (DelegateHolder.isLoggable()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null) {
                    if (DelegateHolder.isLoggable()) {
                        message = "RecommendTT:: startDownload: recommendItem: $recommendItem"
                    }
                }
                logger.log(3, message, null)
            }
        }
        // A null item is only logged.
        recommendItem?.apply {
            val source = "recommend_download"
            // The prompt uses action_use_as_im for videos and action_use_as_wall otherwise.
            val sub = activity.getString(R.string.setting_use_file, activity.getString(if (recommendItem.isVideo) R.string.action_use_as_im else R.string.action_use_as_wall))
            activity.runWithConfirmation(DeferredAction(activity, this, recommendItem), sub, source)
        }
    }

    fun reDownload(activity: BaseActivity, recommendItem: RecommendItem?) {
        if (DelegateHolder.isLoggable()) {
            var message: String? = null
            for (logger in LoggerRegistry.loggers) {
                if (message == null) {
                    if (DelegateHolder.isLoggable()) {
                        message = "RecommendTT:: reDownload: recommendItem: $recommendItem"
                    }
                }
                logger.log(3, message, null)
            }
        }
        recommendItem?.apply {
            // The entry is made before resolve, so it is already in place when callbacks come
            // back. A later call with the same url replaces the item.
            items[url] = this
            recommendItem.result = ResolverUtil.resolve(activity, url)
        }
    }

    /** Recommend items whose download state changed; the panel and the preview observe it. */
    val itemUpdates = MutableLiveData<RecommendItem>()

    fun addListener(observer: Observer<Any?>) {
        // observeForever has no lifecycle owner, so the observer keeps receiving updates until it
        // is removed from itemUpdates.
        itemUpdates.observeForever(observer)
    }

    /** The preview reports each recommend item it shows. */
    fun onItemShown(recommendItem: RecommendItem) {
        // Only logs the item; nothing in this object changes.
        DelegateHolder.debug { "RecommendTT:: onItemShown: recommendItem: $recommendItem" }
    }
}
