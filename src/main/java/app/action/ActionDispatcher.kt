package app.action

import ads.AdTypeResolver
import ads.InterstitialManager
import app.album.view.AlbumPickerView
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import appscope.AppScope
import background.BackgroundCallback
import background.BackgroundPanel
import billing.SubscriptionManager
import callback.ShareCallback
import app.collage3.CollageBorder
import app.collage3.BorderType
import app.collage3.MediaImageLoader as CollageCell
import app.collage3.ImageEditItem as EditItem
import app.collage3.CollageLayout
import app.collage3.CollageItem
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brisafen.album.AlbumSelectedActivity
import com.brisafen.common.device.MyDeviceAdminReceiver
import com.brisafen.common.media.data.MediaData
import com.brisafen.common.share.ShareViewGroup
import com.brisafen.common.view.CommonEditTopView
import com.brisafen.common.view.CustomStaggeredGridLayoutManager
import com.brisafen.common.view.VipBarView
import com.brisafen.common.wallpaper.WallpaperActivity
import com.brisafen.secret.ui.SecretActivity
import com.callevex.collage.layout.CollageViewGroup
import database.DatabaseConnection
import app.dialog2.UninstallDialog
import ui.popup.FileActionPopup
import editmenu.MoreAction
import events.SecretEvents
import app.filter.ui.AdjustValues
import app.filter.ui.AdjustPanel
import app.filter.ui.FilterPanel
import toast.ToastUtils
import app.text.StringFormatter
import app.secret.setting.SecretSettingHolder
import kotlin.NoWhenBranchMatchedException
import launcher.CoroutineLauncher
import app.lock.PasswordStep
import logging.LoggerRegistry
import app.core.logging.DelegateHolder
import mediafiles.MediaFiles
import app.core.prefs.StorageUtil
import app.lock2.LockPresenter
import app.secret.MediaTab
import app.secret.SecretMediaAdapter
import shareintent.ShareRequest
import app.list.ShareBean
import storage.DatabaseOwner
import lock.LockIntHandler
import app.discount.VipDiscountDialog
import wallpaper.WallpaperTask
import app.core.firebase.AndroidUtils
import events.EventLogger
import logger.AppLog
import logtree.LogTree
import firebase.AnalyticsHolder
import tracking.Tracker

/**
 * Several callback bodies in one class; [kind] selects the body and
 * [target] is the object that body works on.
 */
class ActionDispatcher(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    /** A share row's tap by its place in the row (kind 7): the target at that place, if still bound. */
    fun onAction(position: Int) = ((target as ShareViewGroup).adapter as app.list.ItemAdapter).currentList.getOrNull(position)?.let { invoke(it) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = p1 as CollageBorder
                val tgt = target as CollageBorderPanel
                tgt.enabled = false
                val select = BorderType.SELECT
                val type = item.type
                if (type != select) {
                    val lastBorder = tgt.lastBorder
                    if (lastBorder != null && lastBorder.isEdit) {
                        lastBorder.isEdit = false
                        val border = tgt.border
                        if (border != null && border.type == select) {
                            border.isEdit = false
                            tgt.chooseBorder(border)
                        }
                    }
                }
                when (type.ordinal) {
                    0 -> {
                        Tracker.logEvent("collage_border_limit", null, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_border_limit", null)
                        }
                        tgt.chooseBorder(item)
                    }
                    1 -> {
                        Tracker.logEvent("collage_border_absorb", null, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_border_absorb", null)
                        }
                        tgt.lastBorder = item
                        item.isEdit = !item.isEdit
                        tgt.chooseBorder(item)
                    }
                    2 -> {
                        Tracker.logEvent("collage_border_choose_color", null, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("collage_border_choose_color", null)
                        }
                        tgt.chooseBorder(item)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            1 -> {
                val item = p1 as EditItem
                val tgt = target as CollageBackgroundPanel
                tgt.visible = false
                if (LogTree.isLoggable()) {
                    var message: String? = null
                    for (tree in AppLog.trees) {
                        if (message == null) {
                            if (LogTree.isLoggable()) {
                                message = "itemClick: imageEdit: $item"
                            }
                        }
                        tree.log(3, message, null)
                    }
                }
                tgt.clickListener.invoke(item)
                Unit
            }
            2 -> {
                val item = p1 as CollageLayout
                val bundle = Bundle()
                val tgt = target as CollageLayoutPanel
                val items = tgt.config.items
                bundle.putString("custom_param", StringFormatter.buildKey(items?.size ?: 0, item.spacing, "size_", "_"))
                Tracker.logEvent("collage_layout_choose", bundle, AppLog.instance)
                val analytics = AnalyticsHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("collage_layout_choose", bundle)
                }
                tgt.initialized = false
                tgt.listener.invoke(item)
                Unit
            }
            3 -> {
                val item = p1 as CollageItem
                Tracker.logEvent("collage_ratio_choose", null, AppLog.instance)
                val analytics = AnalyticsHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("collage_ratio_choose", null)
                }
                val tgt = target as CollageRecyclerHolder
                tgt.isExpanded = false
                tgt.callback.invoke(item)
                Unit
            }
            4 -> {
                val color = p1 as Long
                Tracker.logEvent("collage_background_color_choose", null, AppLog.instance)
                val analytics = AnalyticsHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("collage_background_color_choose", null)
                }
                val tgt = target as BackgroundPanel
                tgt.currentValue = color
                (tgt.onChange as BackgroundCallback).invoke(color)
                Unit
            }
            5 -> {
                val gradient = p1 as Int
                Tracker.logEvent("collage_background_gradient_choose", null, AppLog.instance)
                val analytics = AnalyticsHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("collage_background_gradient_choose", null)
                }
                val tgt = target as BackgroundPanel
                tgt.currentValue = gradient
                (tgt.onChange as BackgroundCallback).invoke(gradient)
                Unit
            }
            6 -> {
                val result = p1 as String
                if (LogTree.isLoggable()) {
                    var message: String? = null
                    for (tree in AppLog.trees) {
                        if (message == null) {
                            if (LogTree.isLoggable()) {
                                message = StringFormatter.concat("WebScan: resultListener: it: ", result)
                            }
                        }
                        tree.log(3, message, null)
                    }
                }
                val tgt = target as WebScanController
                tgt.handler.removeCallbacks(tgt.timeoutRunnable)
                val task = WebScanTask(tgt, 3, result)
                tgt.activity.runOnUiThread(task)
                Unit
            }
            7 -> {
                val bean = p1 as ShareBean
                val tgt = target as ShareViewGroup
                if (tgt.isEnabled) {
                    val listener = tgt.shareIntercept
                    if (listener != null) {
                        val path = listener.invoke(bean) as String?
                        if (path != null) {
                            if (LogTree.isLoggable()) {
                                var message: String? = null
                                for (tree in AppLog.trees) {
                                    if (message == null) {
                                        if (LogTree.isLoggable()) {
                                            message = StringFormatter.concat("ShareViewTT:: shareMedia: path: ", path)
                                        }
                                    }
                                    tree.log(3, message, null)
                                }
                            }
                            val request = ShareRequest(0)
                            val context = tgt.context
                            val uri = MediaFiles.uriForPath(context, tgt.context.packageName + ".fileProvider", path)
                            if (uri != null) {
                                if (LogTree.isLoggable()) {
                                    var message: String? = null
                                    for (tree in AppLog.trees) {
                                        if (message == null) {
                                            if (LogTree.isLoggable()) {
                                                message = "ShareViewTT:: shareMedia: uri: $uri"
                                            }
                                        }
                                        tree.log(3, message, null)
                                    }
                                }
                                request.uris = arrayListOf(uri)
                                request.mimeType = "image/*"
                                request.shareTarget = bean.packageName
                            }
                            request.shareLabel = bean.displayName()
                            request.ready = true
                            val shareContext = tgt.context
                            MediaFiles.share(shareContext, request, ShareCallback(13))
                        }
                    }
                }
                Unit
            }
            8 -> {
                val password = p1 as String
                val tgt = target as LockPresenter
                var accepted = true
                if (password.length > 0) {
                    val context = tgt.activity
                    when (tgt.status.ordinal) {
                        0 -> {
                            if (password.length >= 3) {
                                tgt.pendingPassword = password
                                tgt.status = PasswordStep.PASSWORD_SET_AGAIN
                                tgt.updatePasswordTitles()
                            } else {
                                ToastUtils.show(context.getString(2131952017))
                                accepted = false
                            }
                        }
                        1 -> {
                            val onUnlock = tgt.onUnlock
                            if (tgt.pendingPassword == password) {
                                if (LogTree.isLoggable()) {
                                    var message: String? = null
                                    for (tree in AppLog.trees) {
                                        if (message == null) {
                                            if (LogTree.isLoggable()) {
                                                message = "SecretUser:: setGesturePassword"
                                            }
                                        }
                                        tree.log(3, message, null)
                                    }
                                }
                                val userInfo = B_2.c
                                userInfo.password = password
                                userInfo.setup()
                                StorageUtil.putPref(password, "PAS")
                                onUnlock.invoke()
                            } else {
                                ToastUtils.show(context.getString(2131952338))
                                tgt.updatePasswordTitles()
                                accepted = false
                            }
                        }
                        2 -> {
                            val onUnlock = tgt.onUnlock
                            val userInfo = B_2.c
                            if (userInfo.password == password) {
                                onUnlock.invoke()
                            } else {
                                val errorCount = ++tgt.errorCount
                                (tgt.lockListener as LockIntHandler).invoke(errorCount)
                                ToastUtils.show(context.getString(2131952338))
                                tgt.updatePasswordTitles()
                                accepted = false
                            }
                        }
                        3 -> {
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                accepted
            }
            9 -> {
                val password = p1 as String
                val tgt = target as LockPresenter
                if (password.length > 0) {
                    when (tgt.status.ordinal) {
                        0 -> {
                            tgt.pendingPassword = password
                            tgt.status = PasswordStep.PASSWORD_SET_AGAIN
                            tgt.updatePinTitles()
                        }
                        1 -> {
                            val context = tgt.activity
                            val onUnlock = tgt.onUnlock
                            if (tgt.pendingPassword == password) {
                                if (LogTree.isLoggable()) {
                                    var message: String? = null
                                    for (tree in AppLog.trees) {
                                        if (message == null) {
                                            if (LogTree.isLoggable()) {
                                                message = "SecretUser:: setPinPassword"
                                            }
                                        }
                                        tree.log(3, message, null)
                                    }
                                }
                                val userInfo = B_2.c
                                userInfo.pin = password
                                userInfo.setup()
                                StorageUtil.putPref(password, "PAS_PIN")
                                onUnlock.invoke()
                            } else {
                                ToastUtils.show(context.getString(2131952338))
                                tgt.updatePinTitles()
                            }
                        }
                        2 -> {
                            val context = tgt.activity
                            val onUnlock = tgt.onUnlock
                            val userInfo = B_2.c
                            if ((userInfo.pin as String?) == password) {
                                onUnlock.invoke()
                            } else {
                                val errorCount = ++tgt.errorCount
                                (tgt.lockListener as LockIntHandler).invoke(errorCount)
                                ToastUtils.show(context.getString(2131952338))
                                tgt.updatePinTitles()
                            }
                        }
                        3 -> {
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            10 -> {
                val name = p1 as String
                val tgt = target as FileActionPopup
                tgt.dismiss()
                (tgt.listener as Function1<Any?, Any?>).invoke(name)
                Unit
            }
            11 -> {
                val action = p1 as MoreAction
                val ordinal = action.ordinal
                val tgt = target as CommonEditTopView
                when (ordinal) {
                    0 -> {
                        val extras = tgt.extras
                        Tracker.logEvent("edit_more_lock", extras, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("edit_more_lock", extras)
                        }
                        tgt.clickListener?.invoke(8)
                    }
                    1 -> {
                        val extras = tgt.extras
                        Tracker.logEvent("edit_more_rename", extras, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("edit_more_rename", extras)
                        }
                        tgt.clickListener?.invoke(9)
                    }
                    2 -> {
                        val extras = tgt.extras
                        Tracker.logEvent("edit_more_open", extras, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("edit_more_open", extras)
                        }
                        tgt.clickListener?.invoke(10)
                    }
                    3 -> {
                        val extras = tgt.extras
                        Tracker.logEvent("edit_more_move", extras, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("edit_more_move", extras)
                        }
                        tgt.clickListener?.invoke(4)
                    }
                    4 -> {
                        val extras = tgt.extras
                        Tracker.logEvent("edit_more_copy", extras, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("edit_more_copy", extras)
                        }
                        tgt.clickListener?.invoke(5)
                    }
                    5 -> {
                        val extras = tgt.extras
                        Tracker.logEvent("edit_more_share", extras, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("edit_more_share", extras)
                        }
                        tgt.clickListener?.invoke(6)
                    }
                    6 -> {
                        val extras = tgt.extras
                        Tracker.logEvent("edit_more_cover", extras, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("edit_more_cover", extras)
                        }
                        tgt.clickListener?.invoke(11)
                    }
                    7 -> {
                        val extras = tgt.extras
                        Tracker.logEvent("edit_more_set_as", extras, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("edit_more_set_as", extras)
                        }
                        tgt.clickListener?.invoke(12)
                    }
                    8 -> {
                        val extras = tgt.extras
                        Tracker.logEvent("edit_more_print", extras, AppLog.instance)
                        val analytics = AnalyticsHolder.analytics
                        if (analytics != null) {
                            analytics.logEvent("edit_more_print", extras)
                        }
                        tgt.clickListener?.invoke(13)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            12 -> {
                (target as VipBarView).updateVisibility()
                Unit
            }
            13 -> {
                val wallpaperType = p1 as Int
                if (LogTree.isLoggable()) {
                    var message: String? = null
                    for (tree in AppLog.trees) {
                        if (message == null) {
                            if (LogTree.isLoggable()) {
                                message = Tracker.withValue(wallpaperType, "showSetAsDialog: wallpaperType: ")
                            }
                        }
                        tree.log(3, message, null)
                    }
                }
                val tgt = target as WallpaperActivity
                val binding = tgt.binding
                if (binding != null) {
                    InterstitialManager.showInterstitial(tgt, AdTypeResolver.cache.adUnitIdFour, 30, "WallpaperSet")
                    val rootView = binding.scaleLayout
                    val bitmap = if (rootView.width > 0 && rootView.height > 0) {
                        val created = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(created)
                        canvas.drawColor(-1)
                        rootView.draw(canvas)
                        created
                    } else {
                        null
                    }
                    if (bitmap != null) {
                        tgt.showProgress(tgt.getString(2131952457), true)
                        CoroutineLauncher.launch(AppScope.scope, null, WallpaperTask(tgt, wallpaperType, bitmap, null), 3)
                    }
                }
                Unit
            }
            14 -> {
                if (LogTree.isLoggable()) {
                    var message: String? = null
                    for (tree in AppLog.trees) {
                        if (message == null) {
                            if (LogTree.isLoggable()) {
                                message = "AlbumSelectedTT:: initListener: dataChangeListener.observe"
                            }
                        }
                        tree.log(3, message, null)
                    }
                }
                (target as AlbumSelectedActivity).loadFolders(false)
                Unit
            }
            15 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            16 -> {
                val data = p1 as MediaData
                (target as AlbumPickerView).callback?.invoke(data)
                Unit
            }
            17 -> {
                SecretEvents.listener?.invoke(1)
                ((target as SecretSettingHolder).host as SecretActivity).finish()
                Unit
            }
            18 -> Unit
            19 -> {
                val tab = p1 as MediaTab
                (target as SecretMediaAdapter).onTabSelected?.invoke(tab)
                Unit
            }
            20 -> {
                val tgt = target as UninstallDialog
                val context = tgt.context
                try {
                    val policyManager = context.getSystemService("device_policy") as DevicePolicyManager?
                    val name = ComponentName(context, MyDeviceAdminReceiver::class.java)
                    if (policyManager != null) {
                        policyManager.removeActiveAdmin(name)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                tgt.checkCount = 0
                tgt.checkToOff()
                Unit
            }
            21 -> {
                val tgt = target as VipDiscountDialog
                if (!SubscriptionManager.canUseFeatures()) {
                    C1_2.p(tgt)
                }
                Unit
            }
            22 -> {
                val data = p1 as MediaData
                (target as ArrayList<MediaData>).add(data)
                Unit
            }
            23 -> {
                val item = p1 as AdjustValues
                (target as AdjustPanel).updateSeekbar(item)
                Unit
            }
            24 -> {
                val item = p1 as AdjustValues
                Tracker.logEvent("image_edit_filter_choose", null, AppLog.instance)
                val analytics = AnalyticsHolder.analytics
                if (analytics != null) {
                    analytics.logEvent("image_edit_filter_choose", null)
                }
                val tgt = target as FilterPanel
                val state = tgt.filterConfig
                item.brightness = 1.0f
                item.contrast = 1.0f
                item.saturation = 1.0f
                state.selectedFilter = item
                state.intensity = item.matrixIntensity
                state.filterLiveData.setValue(item)
                val currentState = tgt.filterConfig
                val locked = currentState.isCurrentFilterLocked
                val edit = tgt.activity
                edit.binding?.vipLock?.visibility = if (locked) View.VISIBLE else View.GONE
                tgt.initialized = false
                tgt.refreshProgress()
                edit.binding?.previewImage?.setColorFilter(item.toColorFilter(currentState.intensity))
                Unit
            }
            25 -> {
                val list = p1 as List<*>
                val notEmpty = !list.isEmpty()
                (target as Function1<Any?, Any?>).invoke(notEmpty)
                Unit
            }
            26 -> {
                val enabled = p1 as Boolean
                (target as CustomStaggeredGridLayoutManager).scrollLocked = enabled
                Unit
            }
            27 -> {
                val index = p1 as Int
                val tgt = target as CollageViewGroup
                var cell: CollageCell? = null
                if (index != -1) {
                    val controller = tgt.collageState
                    if (controller != null) {
                        val cells = controller.items
                        if (cells != null) {
                            cell = cells.getOrNull(index) as CollageCell?
                        }
                    }
                }
                val controller = tgt.collageState
                if (controller != null) {
                    controller.selectItem(cell)
                }
                cell
            }
            // The home "more" sheet (SecuritySettingsDialog mode 2) hands its Select (1), Search (2) and Sort (3)
            // rows on to the HomeCallback (kind 5) it was built with, as the MoreMenuItem that callback expects.
            30 -> (target as app.home.album.HomeCallback).invoke(when (p1 as Int) { 1 -> app.home.album.MoreMenuItem.SELECT; 2 -> app.home.album.MoreMenuItem.SEARCH; else -> app.home.album.MoreMenuItem.SORT })
            else -> {
                val db = p1 as DatabaseConnection
                (target as DatabaseOwner).database = db
                Unit
            }
        }
    }
}
