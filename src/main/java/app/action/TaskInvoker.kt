/*
 * Runs one of many small tasks chosen by an integer code, each casting the stored target to the
 * type that code expects. Some codes build debug log text from the target's fields. Others create
 * objects such as repositories, a view model or a database helper, or act on the target by
 * starting activities, refreshing views or posting work. The same object serves as a no-argument
 * function that returns the task's result and as a click listener that runs the task. Any code
 * outside 0 to 28 takes the last branch.
 */
package app.action

import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import app.action2.PreviewPagerAdapter
import app.album.listener.FolderViewModel
import app.album.view.AlbumPickerView
import app.ads2.AdRevenueTracker
import app.ads2.AdValueRecord
import app.collage3.CollageBackground
import app.common.AppUtils
import app.core.logging.LoggerRegistry
import app.core.prefs.StorageUtil
import app.data.MediaDataRepository
import app.data.SecretFolderRepository
import androidx.sqlite.SQLiteDriver
import app.gallery.player.GalleryPagerAdapter
import app.gallery.player.VideoPlayerController
import app.media.folder.SecretInitTask
import app.offline.OfflineAdConfig
import app.offline.OfflineState
import app.removebg.handlers.SitePage
import androidx.lifecycle.ViewModelProvider
import app.sqlite.DatabaseOpenHelper
import app.sqlite.DatabaseRef
import app.sqlite.SupportOpenHelper
import app.task3.LabelHolder
import app.secret.setting.SecretSettingHolder
import ads.ConsentManager
import billing.SubscriptionManager
import com.brisafen.albumhelper.CoreApplication
import com.brisafen.common.BaseApplication
import com.brisafen.common.media.database.FolderDatabase
import com.brisafen.common.recyclerview_fastscroll.views.FastScrollPopup
import com.brisafen.common.wallpaper.WallpaperActivity
import com.brisafen.common.web.WebActivity
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import com.brisafen.lock.LockActivity
import com.brisafen.secret.data.db.SecretDataDatabase
import com.brisafen.secret.data.db.SecretFolderDatabase
import com.callevex.removebg.RemoveSaveActivity
import java.io.File
import java.io.IOException
import okhttp3.Response
import pageswitch.SecretImportController
import ui.binding.AbstractSecretSettingBinding

class TaskInvoker(val type: Int, val target: Any?) : () -> Any?, android.view.View.OnClickListener {
    override operator fun invoke(): Any? {
        // A branch without its own return still yields its last expression, because the whole when
        // is returned; a target of the wrong type throws ClassCastException.
        return when(type){
            0 -> {return "refreshShowStatus: isShowIn: ${(target as CollageProgressHolder).isFirstPanelVisible}, isShowRadius: ${(target as CollageProgressHolder).isSecondPanelVisible}"  }
            // The ":memory:" name asks SQLite for a database that lives only in memory.
            1 -> {return (target as SQLiteDriver).open(":memory:")  }
            2->{return SecretFolderRepository((target as FolderDatabase).folderDao()) }
            3 -> {(target as PreviewPagerAdapter).toolbarListener.invoke()  }
            4 -> { (target as PreviewActivity).startActivity(Intent(target, LockActivity::class.java).putExtra("is_from_restart_tag", false))  }
            5->{  return "setChooseBackground: this.chooseBackground: ${(target as CollageBackground)}, chooseBackground: ${(target as CollageBackground)}"  }
            // Logs the vector's hash code and size, not its elements.
            6->{    return "MediaDataManagerTT:: dealAllFolderData: allMediaList.size: ${(target as java.util.Vector<*>).hashCode()}_${(target as java.util.Vector<*>).size}"  }
            7 -> {
                    // Enabled while premium or inside the limit window; otherwise only while load failures stay below the limit
                    var shouldLoad = true

                    // A limit of null, or a limit time already past, sends the check to the
                    // failure count below.
                    val limitTime = OfflineState.currentLimit

                    val adConfig = (target as OfflineAdConfig).loadFailLimit
                    // Example: with premium the result is true and the stored failure count is
                    // never read.
                    if (SubscriptionManager.hasPremium || (limitTime != null && limitTime.limitTime >= System.currentTimeMillis()) ) {

                        // The root check avoids the loop when nothing logs, and each tree gets the
                        // text only if that tree is loggable.
                        if (LoggerRegistry.root.isLoggable()) {
                            LoggerRegistry.trees.forEach {
                                it.logMessage(
                                    Log.DEBUG,
                                    if (it.isLoggable()) {
                                        "OfflineTT:: isPingGoogleSuccessful: isInVip: ${SubscriptionManager.hasPremium}, or isOfflineEnable false"
                                    } else {
                                        null
                                    },
                                    null as Throwable?
                                )
                            }
                        }

                    } else {
                        // Reset first so that only a successful read below the limit makes it true
                        // again; an IOException leaves it false.
                        shouldLoad = false
                        try {
                            // Example: with loadFailLimit 3, a stored count of 2 gives true and 3
                            // gives false; a missing pref reads as 0L, so loading is allowed.
                            if (
                                (StorageUtil.getPref(
                                    0L,
                                    "offline_advert_load_fail"
                                ) as Long)
                                < adConfig
                            ) {
                                shouldLoad = true
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    return shouldLoad

            }
            8->{return "CollageTT:: onMyTouchEvent: action: ${(target as MotionEvent).action}, event.x: ${(target as MotionEvent).x}, event.y: ${(target as MotionEvent).y}"  }
            9 -> {(target as RemoveSaveActivity).let {
                it.isFirstRun = false
                // A null share state is passed on as 0.
                it.updateStatus(RemoveSaveActivity.shareState.value?:0, path = RemoveSaveActivity.sharedPath)
            }  }
            10 -> {
                // Elapsed milliseconds since the page's startTime.
                return "RemoveBgTT:: shouldInterceptRequest: finish time: ${System.currentTimeMillis() - (target as SitePage).startTime}ms, removeBgWebsite: ${(target as SitePage).site}"
                                    }

            11-> {
                val config = target as SupportOpenHelper
                val name = config.name
                // Only a non-null name with the no-backup flag set moves the file under
                // noBackupFilesDir as an absolute path; otherwise the name is passed as it is,
                // null included.
                val helper: SQLiteOpenHelper = if (name != null && config.useNoBackupDirectory) {
                    val databasePath = File(config.context.noBackupFilesDir, name).absolutePath
                    DatabaseOpenHelper(config.context, databasePath, DatabaseRef(4), config.callback)
                } else {
                    DatabaseOpenHelper(config.context, name, DatabaseRef(4), config.callback)
                }
                // Write-ahead logging is set on the helper before it is returned as the branch
                // value.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }

            // Tries the app-details settings screen for this package; if starting it throws, the
            // security settings screen is opened instead.
            12 -> {  if (runCatching {
                    (target as FragmentActivity).startActivity(
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // Gives a URI of the form package:<packageName>, which the settings
                            // screen uses to pick the app.
                            data = Uri.fromParts("package", (target as FragmentActivity).packageName, null)
                        }
                    )
                }.exceptionOrNull() != null){
                    AppUtils.openSecuritySettings((target as FragmentActivity))
                }
                Unit
            }


            13->{return "updateFastScrollerBounds: mBgBounds: ${(target as FastScrollPopup).backgroundBounds}, mInvalidateRect: ${ (target as FastScrollPopup).dirtyRect}"  }
            // Reading the body with string() consumes it, so the same response body cannot be read
            // again afterwards.
            14->{ return "EmailTT: onResponse: code: ${(target as Response).code}, body: ${(target as Response).body?.string()}" }
            15->{return "WallpaperTT:: initIntent: rotate: ${(target as WallpaperActivity).rotateAngle}, filePath: ${(target as WallpaperActivity).filePath}"  }
            // Returns an empty string when the intent has no "link_key" extra.
            16->{return (target as WebActivity).intent.getStringExtra("link_key") ?: ""  }
            17->{return MediaDataRepository((target as SecretDataDatabase).mediaDao())  }

            18->{return SecretFolderRepository((target as SecretFolderDatabase).folderDao())  }
            // The provider is scoped to the view as its owner, so repeated calls with the same
            // owner get the same FolderViewModel.
            19->{return ViewModelProvider(target as AlbumPickerView).get(FolderViewModel::class.java) }
            20->{
                with(target as CoreApplication) {
                    // The init task is posted with a 100 ms delay to the handler held by
                    // lazyBackground, not run on the caller's thread.
                    BaseApplication.lazyBackground.value.postDelayed(SecretInitTask(this, 1), 100)
                }
                Unit
 }
            21->{(target as LabelHolder).refresh() }
            22->{ (target as SecretSettingHolder).let{ (it.binding as AbstractSecretSettingBinding).let { it.includedLayout.switchButton.isChecked = true } } }
            // Reports that the activity is fully drawn; the branch yields null.
            23->{(target as ComponentActivity).reportFullyDrawn()
                null }
            24->{(target as GalleryPagerAdapter).listener.invoke()  }
            25 -> {
                // When player is null, the log shows null for both the player and isPlaying.
                val player = (target as VideoPlayerController).player
                "HomeActivityTT:: ${(target)} play: position: ${(target as VideoPlayerController).pendingIndex}, " +
                        "player: ${player}, " +
                        "isPlaying: ${player?.isPlaying()}"
            }


            26-> { return "activityResult: IMPORT_AND_SELECTED_CODE, " +
                "selectedMediaList.size: ${((target as SecretImportController).pendingMediaList )?.size}" }

            27->{"ConsentManager init " +
                "getConsentStatus: ${(target as ConsentManager)
                    .consentInformation.consentStatus}, " +
                "isRequestAd: ${(target as ConsentManager).consentGranted}" }
            28->{return "logAdValue: recordKey: ${(target as AdValueRecord).recordKey}, " +
                "valueThreshold: ${(target as AdValueRecord).threshold}, overValue -> report"}
            else -> {
                return "logAdValue: recordKey: ${(target as AdRevenueTracker).recordKey}, " +
                        "valueThreshold: ${(target as AdRevenueTracker).threshold}, overValue -> report"
            }
        }
    }

    // The gallery and preview pages take it as their page click listener
    override fun onClick(v: android.view.View?) {
        // The task runs for its side effect; any returned value is discarded.
        invoke()
    }
}
