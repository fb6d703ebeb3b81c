/*
 * Runs one of thirty zero-argument bodies chosen by type, and each body casts target to the class
 * it needs. Some bodies build objects: the SecretFolderModel behind the presenter's lazy view
 * model (type 0), or stores and repositories that wrap a database's DAO. Others change view or
 * dialog state, or run a held action, and return Unit. Several only format a message string from
 * the target's fields and return it without logging it. type and target are fixed when the object
 * is built, so each instance always runs the same body.
 */
package app.secret.folder

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.ViewGroup
import android.webkit.WebResourceError
import app.appinfo.AppInfoRepository
import app.binding.ProfileBinding
import app.collage.data.WatchLayoutRepository
import app.common.action.PendingAction
import app.common.task.DeferredTask
import app.convert.ConvertRecordRepository
import app.core.dialog.ExitDialog
import app.core.dialog.RewardDialog
import app.core.firebase.AndroidUtils
import kotlin.Pair as AdUnit
import app.core.logging.DelegateHolder
import app.core.registry.LoggerRegistry
import app.filter.ui.AdjustValues
import app.folder.FolderInfo
import app.folder.medialist.MediaListViewModel
import app.folder3.TrashMediaSource
import app.lock.dialog.SecuritySettingsDialog
import app.media.bridge.CollectMediaStore
import app.media3.WatchFilterHolder
import app.security.SecurityQuestionRepository
import androidx.lifecycle.ViewModelProvider
import app.task.dispatch.ListRefresher
import app.trash.MediaListener
import com.brinelin.image.filter.database.WatchFilterRMDatabase
import com.brinelin.image.save.EditSaveActivity
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.common.advert.nativepage.NativeScreenActivity
import com.brisafen.common.collect.CollectMediaDatabase
import com.brisafen.common.firebase.app.AppInfoDatabase
import com.brisafen.common.firebase.convert.ConvertRecordDatabase
import com.brisafen.common.media.data.FolderData
import com.brisafen.home.trash.TrashMediaDatabase
import com.brisafen.home.ui.activity.SettingActivity
import com.brisafen.secret.ui.view.SecretTouchView
import com.brisafen.user.database.SecurityQuestionDatabase
import com.callevex.collage.data.database.WatchLayoutRMDatabase
import crop.CropPanel
import kotlin.jvm.internal.Ref
import language.LanguageAdapter
import app.core.event.EventLogger

/**
 * Shared zero-argument action; [type] selects which body runs against [target].
 */
class SecretActionRunner(
    val type: Int,
    val target: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            // A ViewModelProvider scoped to owner.activity returns the same SecretFolderModel
            // while that activity's view-model store lives, so repeated calls share one model.
            0 -> {
                val owner = target as SecretFolderPresenter
                ViewModelProvider(
                    owner.activity
                ).get(
                    SecretFolderModel::class.java
                ) as SecretFolderModel
            }

            1 -> {
                val activity = target as NativeScreenActivity
                // The intent is null-checked and either extra may be missing, so both pair values
                // can be null. The pairs are keyed "type" and "from", and the result of c_2.e is
                // returned.
                val adId = activity.intent?.getStringExtra("ad_id_key")
                val typePair = AdUnit(
                    "type",
                    adId
                )
                val tag = activity.intent?.getStringExtra("from_tag")
                com.bumptech.glide.c_2.e(
                    typePair,
                    AdUnit("from", tag)
                )
            }

            2 -> {
                val model = target as MediaListViewModel
                model.onFolderChanged()
                Unit
            }

            3 -> {
                // Types 3, 18 and 23 run this same body: refresh on a ListRefresher target.
                val owner = target as ListRefresher
                owner.refresh()
                Unit
            }

            4 -> {
                val info = target as FolderInfo
                // A null data gives a null folderType in the message.
                val folderType = (info.data as FolderData?)?.folderType
                "getFolderName: folderData?.folderType: $folderType"
            }

            5 -> {
                // Types 5 and 17 just run a held action: PendingAction.action here, and the
                // DeferredTask itself in type 17.
                val callback = target as PendingAction
                callback.action.invoke()
                Unit
            }

            6 -> {
                // The database-backed types 6, 14, 19, 21, 26, 27 and 28 each build a fresh
                // wrapper around the database's DAO on every invoke.
                val database = target as CollectMediaDatabase
                CollectMediaStore(
                    database.getMediaDao()
                )
            }

            7 -> {
                // This is a nullable cast, so a null error yields "null" for both code and
                // description.
                val error = target as WebResourceError?
                val code = error?.errorCode
                val desc = error?.description
                "ChatTT:: onReceivedError: error: $code, message: $desc"
            }

            8 -> {
                val touchView = target as SecretTouchView
                "changeXY: xPercent: ${touchView.xPercent}, ${touchView.yPercent}"
            }

            9 -> {
                val layout = target as ViewGroup
                "setInitPosition: parent.width: ${layout.width}, parent.height: ${layout.height}"
            }

            10 -> {
                // Logging at level 3 happens before the cast, so a wrong target is still logged
                // first.
                if (DelegateHolder.hasLoggers()) {
                    LoggerRegistry.loggers.forEach { logger ->
                        logger.log(3, "showBannerAd: to show", null)
                    }
                }
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. The avatar and the second
                // divider are hidden and the first divider is shown; bindingProfile must be a
                // ProfileBinding.
                val stringPool = target as ExitDialog
                (stringPool.bindingProfile as ProfileBinding).avatarImage.setVisibility(8)
                (stringPool.bindingProfile as ProfileBinding).dividerOne.setVisibility(0)
                (stringPool.bindingProfile as ProfileBinding).dividerTwo.setVisibility(8)
                Unit
            }

            11 -> {
                val dialog = target as RewardDialog
                val bundle = dialog.eventBundle
                // The "reward_get_success" event goes to EventLogger and, when the analytics
                // instance exists, to it with the same bundle. Only after that does the dialog's
                // optional callback run, followed by C1_2.p(dialog).
                EventLogger.logEvent(
                    "reward_get_success",
                    bundle,
                    LoggerRegistry.tree
                )
                val firebase = AndroidUtils.analytics
                if (firebase != null) {
                    firebase.logEvent("reward_get_success", bundle)
                }
                dialog.callback?.invoke()
                C1_2.p(dialog)
                Unit
            }

            12 -> {
                val event = target as Ref.ObjectRef<*>
                // element must be a non-null Bitmap; a null element fails the non-null cast.
                val bitmap = event.element as Bitmap
                "ImageEditTT:: initView: bitmap.width: ${bitmap.getWidth()}, height: ${bitmap.getHeight()}"
            }

            13 -> {
                val bitmap = target as Bitmap
                "ImageEditTT:: refreshDisplay: it.width: ${bitmap.getWidth()}, it.height: ${bitmap.getHeight()}"
            }

            14 -> {
                val database = target as TrashMediaDatabase
                MediaListener(
                    database.getMediaDao()
                )
            }

            15 -> {
                // Both flags are set before updateResetVisibility runs.
                val panel = target as CropPanel
                panel.visible = true
                panel.ready = false
                panel.updateResetVisibility()
                Unit
            }

            16 -> {
                val activity = target as SettingActivity
                val binding = activity.binding
                // With no binding or no switchThird nothing happens. Otherwise the switch is only
                // ever set to checked, never cleared.
                if (binding != null) {
                    val switch = binding.switchThird
                    switch?.isChecked = true
                }
                Unit
            }

            17 -> {
                val result = target as DeferredTask
                result.invoke()
                Unit
            }

            18 -> {
                val owner = target as ListRefresher
                owner.refresh()
                Unit
            }

            19 -> {
                val database = target as SecurityQuestionDatabase
                SecurityQuestionRepository(
                    database.securityQuestionDao()
                )
            }

            20 -> {
                val adjust = target as AdjustValues
                "getColorFilter: hue: ${adjust.hue}, saturation: ${adjust.saturation}, bright: ${adjust.brightness}"
            }

            21 -> {
                val database = target as WatchFilterRMDatabase
                WatchFilterHolder(
                    database.getWatchFilterDao()
                )
            }

            22 -> {
                val activity = target as EditSaveActivity
                activity.isLoaded = false
                // A null live-data value becomes status 0, savedPath is passed as stored, and
                // isLoaded is cleared before updateSaveState runs.
                val status = EditSaveActivity.statusLiveData.value
                activity.updateSaveState(
                    status ?: 0,
                    EditSaveActivity.savedPath
                )
                Unit
            }

            23 -> {
                val owner = target as ListRefresher
                owner.refresh()
                Unit
            }

            24 -> {
                // width() is right minus left and height() is bottom minus top, so (10, 20, 110,
                // 70) gives 100 and 50.
                val rect = target as RectF
                "genBoundRect: width: ${rect.width()}, height: ${rect.height()}"
            }

            25 -> {
                // A null folderData prints "null" for the list.
                val source = target as TrashMediaSource
                ": trashList: ${source.folderData?.mediaList}"
            }

            26 -> {
                val database = target as WatchLayoutRMDatabase
                WatchLayoutRepository(
                    database.getWatchLayoutDao()
                )
            }

            27 -> {
                val database = target as AppInfoDatabase
                AppInfoRepository(
                    database.getAppInfoDao()
                )
            }

            28 -> {
                val database = target as ConvertRecordDatabase
                ConvertRecordRepository(
                    database.getConvertRecordDao()
                )
            }

            else -> {
                // Every type not matched above, including negative values and values past 28, ends
                // here. It needs a SecuritySettingsDialog target, whose context builds a new
                // LanguageAdapter.
                val dialog = target as SecuritySettingsDialog
                LanguageAdapter(
                    dialog.context
                )
            }
        }
    }
}
