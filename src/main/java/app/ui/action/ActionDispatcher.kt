/*
 * Routes many unrelated UI callbacks through one two-argument function, with caseId picking the
 * branch and target supplying the object that branch acts on. Each branch casts p1, p2 and target
 * to the exact types it expects, so the caseId and the captured target must match, or the call
 * throws ClassCastException. Billing branches pass product results to UI threads or into the
 * shared BillingFlow and SubscriptionManager state. List branches turn a tapped item into a
 * gallery launch. The rest build trash records, rotate the crop view or apply colour adjustments.
 * Cases 7 and 8 return the MediaData they build; every other branch returns Unit.
 */
package app.ui.action

import app.filter.ui.AdjustChangeTask
import app.filter.ui.AdjustPanel
import app.filter.ui.AdjustType
import app.home.album.AlbumLoadState
import app.home.album.HomeController
import app.core.firebase.AndroidUtils
import android.graphics.RectF
import android.os.Handler
import android.view.View
import billing.BillingFlow
import billing.SubscriptionManager
import com.android.billingclient.api.ProductDetails
import ui.binding.AbstractMainBinding

import com.bumptech.glide.e_2
import com.brinelin.image.crop.view.CropImageView
import com.brisafen.album.AlbumSelectedActivity
import com.brisafen.common.media.data.MediaData
import com.brisafen.common.premium.PremiumActivity
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import crop.CropPanel
import app.core.dialog.PremiumDialog
import app.discount.VipDiscountDialog
import app.dispatch2.DispatchRunnable
import app.home.album.AlbumLoadState as MediaListMode
import app.util.ScreenUtils
import app.gallery.GalleryNavigator
import home.HomeItemBean
import app.binding2.SearchHomeBinding
import app.binding2.SearchTopBinding
import kotlin.jvm.internal.Ref
import logging.LoggerRegistry
import app.media.FolderType
import app.home.album.AlbumLoadState as ViewMode
import app.secret.listeners.GalleryData
import app.secret.listeners.SecretPageMode
import app.secret.SecretPresenter
import app.wallpaper.util.WallpaperHelper
import java.io.File
import util.EventLogger

// Runs one of several two-argument callbacks, chosen by caseId, against the captured target.
class ActionDispatcher(val caseId: Int, val target: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Only the caseId chosen at construction decides the branch; p1 and p2 mean different things
     * in each branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val listsynced = p1 as Boolean
                val productLists = p2 as List<*>?
                val target = this.target as PremiumActivity
                // The product list comes before the sync flag here, and the work runs on the
                // activity's UI thread under DispatchRunnable code 2.
                val runnable = DispatchRunnable(target, productLists, listsynced, 2)
                target.runOnUiThread(runnable as Runnable)
                return Unit
            }

            1 -> {
                val v = p1 as View
                val mediaData = p2 as MediaData
                val target = this.target as AlbumSelectedActivity
                if (mediaData.isImage) {
                    // Builds the tapped view's on-screen bounds as the start of the open
                    // animation; a view at (100, 300) sized 200x150 gives RectF(100, 300, 300,
                    // 450). Items that are not images get no animation.
                    val location = IntArray(2)
                    v.getLocationOnScreen(location)
                    val left = location[0]
                    val top = location[1]
                    val rectF = RectF(left.toFloat(), top.toFloat(), (left + v.width).toFloat(), (location[1] + v.height).toFloat())
                    val statusBarHeight = ScreenUtils.getStatusBarHeight(target)
                    val binding = target.binding
                    // If the binding or its scaleLayout is null, the tap does nothing at all.
                    if (binding != null) {
                        val scaleLayout = binding.scaleLayout
                        if (scaleLayout != null) {
                            scaleLayout.startOpenAnimation(mediaData.path, rectF, statusBarHeight)
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val selectedItem = p1 as HomeItemBean
                val listMediaItem = p2 as List<HomeItemBean>
                val target = this.target as SecretPresenter
                val mediaList = ArrayList<MediaData>()
                // selectedIndex counts only items that carry mediaData, up to and including the
                // selected one, so it indexes mediaList, not the input list. For [A without data,
                // B, C selected, D], mediaList is [B, C, D] and selectedIndex is 1. If the
                // selected item is absent or has no mediaData, the index ends on the last entry,
                // or stays -1 when no item has data.
                var selectedIndex = -1
                var ready = false
                val i = listMediaItem.iterator()
                while (i.hasNext()) {
                    val item = i.next()
                    val data = item.mediaData
                    if (data != null) {
                        mediaList.add(data)
                        if (!ready) {
                            ++selectedIndex
                            if (item == selectedItem) ready = true
                        }
                    }
                }
                GalleryNavigator.open(target.activity,
                    GalleryData(mediaList, selectedIndex, 6, null, 0)
                )
                // The presenter's state listener is told NORMAL only after the gallery has been
                // asked to open.
                target.stateListener.invoke(SecretPageMode.NORMAL)
                return Unit
            }

            3 -> {
                val selectedItem = p1 as HomeItemBean
                val listMediaItem = p2 as List<HomeItemBean>
                val target = this.target as MediaListActivity
                val mediaList = ArrayList<MediaData>()
                var selectedIndex = -1
                var ready = false
                val i = listMediaItem.iterator()
                while (i.hasNext()) {
                    val item = i.next()
                    val data = item.mediaData
                    if (data != null) {
                        mediaList.add(data)
                        if (!ready) {
                            ++selectedIndex
                            if (item == selectedItem) ready = true
                        }
                    }
                }
                // This launch uses gallery type 7 and passes the folder from the activity's view
                // model.
                GalleryNavigator.open(target,
                    GalleryData(
                        mediaList,
                        selectedIndex,
                        7,
                        target.viewModel.getFolder(),
                        0
                    )
                )
                val refresher = target.listRefresher
                // A mode that is null or not identical to NORMAL triggers cleanup. The search bar
                // resets at once, while the refresher's own reset is posted to run 100 ms later on
                // its handler.
                if (refresher != null && !((refresher.mode as MediaListMode?) === MediaListMode.NORMAL)) {
                    (refresher.handler as Handler).postDelayed(Runnable {
                        refresher.reset()
                    }, 100L)
                    (refresher.binding as AbstractMainBinding).searchBar.reset()
                }
                return Unit
            }

            4 -> {
                val listsynced = p1 as Boolean
                val purchases = p2 as List<*>?
                val target = this.target as Function2<Any?, Any?, Any?>?
                if (listsynced) {
                    // This happens only when listsynced is true, and then the free-trial flag
                    // follows whether the list has a weekly trial. When listsynced is false, both
                    // shared values keep their old contents.
                    BillingFlow.purchases = purchases as List<ProductDetails>
                    SubscriptionManager.setFreeTrial(WallpaperHelper.hasWeeklyTrial(purchases))
                }
                if (target != null) {
                    target.invoke(listsynced, purchases)
                }

                // The sync result is posted on every call, whether or not a callback was supplied.
                BillingFlow.taskExecutor.postValue(listsynced)
                return Unit
            }

            5 -> {
                val listsynced = p1 as Boolean
                val productLists = p2 as List<*>?
                val target = this.target as PremiumDialog
                // Works like case 0, but runs through the dialog's activity under DispatchRunnable
                // code 9.
                val runnable = DispatchRunnable(target, productLists, listsynced, 9)
                target.activity.runOnUiThread(runnable as Runnable)
                return Unit
            }

            6 -> {
                val listsynced = p1 as Boolean
                val products = p2 as List<*>
                val target = this.target as VipDiscountDialog

                // Here the flag comes before the product list, and the list is cast as non-null,
                // under DispatchRunnable code 11.
                val runnable = DispatchRunnable(target, listsynced, products, 11)
                target.activity.runOnUiThread(runnable as Runnable)
                return Unit
            }

            7 -> {
                // target is a list that collects each original MediaData before its trash record
                // is built.
                val mediaData = p1 as MediaData
                val desPath = p2 as String
                (target as ArrayList<MediaData>).add(mediaData)
                // The trash record takes its path from desPath. The restore fields keep the
                // original relative path, file name and path, and both timestamps are set to now.
                // Width and height are copied after construction because the constructor takes no
                // dimensions.
                return MediaData(
                    path = desPath,
                    absolutePath = desPath,
                    relativePath = null,
                    fileName = e_2.w(desPath),
                    type = mediaData.type,
                    createTime = System.currentTimeMillis(),
                    duration = mediaData.duration,
                    modifyTime = System.currentTimeMillis(),
                    size = mediaData.size,
                    mimeType = mediaData.mimeType,
                    isCollect = false,
                    restoreDirName = mediaData.relativePath,
                    restoreFileName = mediaData.fileName,
                    restorePath = mediaData.path,
                    parentName = FolderType.TRASH.folderPath
                ).also { it.mediaWidth = mediaData.mediaWidth; it.mediaHeight = mediaData.mediaHeight }
            }

            8 -> {
                val mediaData = p1 as MediaData
                val desPath = p2 as String
                // Unlike case 7, the restore name is newly built: a base part, "_r" and the
                // current millis. A dot and the extension follow only when the extension is not
                // empty.
                val extension = e_2.u(mediaData.fileName)
                val name =
                    "${e_2.w(mediaData.fileName)}_r${System.currentTimeMillis()}${if (extension.length == 0) "" else ".$extension"}"
                // The restore path joins a value derived from the original path, the platform file
                // separator and the new name.
                val statePath =
                    EventLogger.concat(e_2.x(mediaData.path), File.separator, name)

                // The chosen extension, name and restore path go to the debug log before the
                // record is built.
                LoggerRegistry.logger.logDebug(LogMessageSupplier(3, extension, name, statePath))
                // Width and height are not copied here. The record is stored in the ObjectRef
                // target and also returned.
                val trashData = MediaData(
                    path = desPath,
                    absolutePath = desPath,
                    relativePath = null,
                    fileName = e_2.w(desPath),
                    type = mediaData.type,
                    createTime = System.currentTimeMillis(),
                    duration = mediaData.duration,
                    modifyTime = System.currentTimeMillis(),
                    size = mediaData.size,
                    mimeType = mediaData.mimeType,
                    isCollect = false,
                    restoreDirName = mediaData.relativePath,
                    restoreFileName = name,
                    restorePath = statePath,
                    parentName = FolderType.TRASH.folderPath
                )
                (target as Ref.ObjectRef<MediaData?>).element = trashData
                return trashData
            }

            9 -> {
                val angle = p1 as Float
                val animate = p2 as Boolean
                val target = this.target as CropPanel
                var rotationAngle = angle
                // Negative angles are wrapped into range: -90 % 360 is -90, plus 360 gives 270,
                // and 450 becomes 90. Angles from 0 to 360 pass through unchanged.
                if (angle < 0.0F) {
                    rotationAngle = angle % 360.0F + 360.0F
                } else if (angle > 360.0F) {
                    rotationAngle = angle % 360.0F
                }

                val currentAngle = target.cropView.getCurrentAngle()
                // Rotation is relative. If the current angle is 90 and the requested angle is 270,
                // the base matrix turns by 180 degrees about the crop rectangle's centre.
                val deltaRotation = rotationAngle - currentAngle
                val cropView = target.cropView
                val centerX = cropView.cropRect.centerX()
                val centerY = cropView.cropRect.centerY()
                cropView.baseMatrix.postRotate(deltaRotation, centerX, centerY)
                // The image matrix is rebuilt from the updated base matrix, and the crop bounds
                // are recomputed only when animate is true.
                cropView.setImageMatrix(cropView.computeImageMatrix())
                if (animate) {
                    CropImageView.updateCropBounds(cropView)
                }
                // Rotating leaves ratio mode, turns free rotation back on and refreshes the rotate
                // icon.
                if (target.ratioMode) {
                    target.ratioMode = false
                    target.cropView.setRotateEnable(true)
                    target.updateRotateIcon()
                }

                // Each rotation marks the panel visible and not ready, then recomputes whether the
                // reset control is shown.
                target.visible = true
                target.ready = false
                target.updateResetVisibility()
                return Unit
            }

            10 -> {
                val selectedItem = p1 as HomeItemBean
                val listHomeItemBean = p2 as List<HomeItemBean>
                val target = this.target as HomeController
                val mediaList = ArrayList<MediaData>()
                var selectedIndex = -1
                var ready = false
                val i = listHomeItemBean.iterator()
                while (i.hasNext()) {
                    val item = i.next()
                    val data = item.mediaData
                    if (data != null) {
                        mediaList.add(data)
                        if (!ready) {
                            ++selectedIndex
                            if (item == selectedItem) ready = true
                        }
                    }
                }
                // Home list launches use gallery type 2 with no folder and 1 as the last argument,
                // unlike the secret-folder launches above.
                GalleryNavigator.open(target.activity,
                    GalleryData(mediaList, selectedIndex, 2, null, 1)
                )
                val loader = target.loader
                if (loader != null) {
                    // The same cleanup as case 3 applies here, but on the home loader and its
                    // search top view.
                    if (!((loader.mode as AlbumLoadState?) === AlbumLoadState.NORMAL)) {
                        (loader.handler as Handler).postDelayed(Runnable {
                            loader.reset()
                        }, 100L)
                        (loader.binding as SearchHomeBinding).searchTopView.reset()
                    }

                }
                return Unit
            }

            11 -> {
                val progress = p1 as Int
                val isDragging = p2 as Boolean
                val target = this.target as AdjustPanel
                // initialized is cleared on every slider change, even when the change returns
                // early below. An adjust type with no branch here changes nothing else.
                target.initialized = false
                when (target.type) {
                    AdjustType.BRIGHT -> {
                        // Analytics events fire only while the user is dragging. Both the internal
                        // logger and the analytics instance, when it is not null, receive the
                        // event.
                        if (isDragging) {
                            EventLogger.logEvent("image_edit_adjust_change_bright", null, LoggerRegistry.logger)
                            val analytics = AndroidUtils.analytics
                            if (analytics != null) {
                                analytics.logEvent("image_edit_adjust_change_bright", null)
                            }
                        }

                        val adjustValues = target.filterConfig.selectedFilter
                        // With no selected filter the change is dropped after the analytics event,
                        // and no colour value is touched.
                        if (adjustValues == null) {
                            return Unit
                        }

                        val newBrightness = AdjustPanel.Companion.interpolateHue(progress, 0.4F, 1.6F)
                        LoggerRegistry.logger.logDebug(
                            AdjustChangeTask(
                                target,
                                progress,
                                newBrightness,
                                1
                            )
                        )
                        // The stored brightness is clamped to 0.4 through 1.6, whatever the
                        // interpolation returns, before the colour filter is reapplied.
                        adjustValues.brightness = newBrightness.coerceAtMost(1.6F).coerceAtLeast(0.4F)
                        target.applyColorFilter(adjustValues)
                    }

                    AdjustType.SATURATION -> {
                        if (isDragging) {
                            EventLogger.logEvent("image_edit_adjust_change_saturation", null, LoggerRegistry.logger)
                            val analytics = AndroidUtils.analytics
                            if (analytics != null) {
                                analytics.logEvent("image_edit_adjust_change_saturation", null)
                            }
                        }

                        val adjustValues = target.filterConfig.selectedFilter
                        if (adjustValues == null) {
                            return Unit
                        }

                        val newSaturation = AdjustPanel.Companion.interpolateHue(progress, 0.0F, 2.0F)
                        LoggerRegistry.logger.logDebug(
                            AdjustChangeTask(
                                target,
                                progress,
                                newSaturation,
                                2
                            )
                        )
                        // Saturation is clamped to 0 through 2 before it is applied.
                        adjustValues.saturation = newSaturation.coerceAtMost(2.0F).coerceAtLeast(0.0F)
                        target.applyColorFilter(adjustValues)
                    }

                    AdjustType.HUE -> {
                        if (isDragging) {
                            EventLogger.logEvent("image_edit_adjust_change_hue", null, LoggerRegistry.logger)
                            val analytics = AndroidUtils.analytics
                            if (analytics != null) {
                                analytics.logEvent("image_edit_adjust_change_hue", null)
                            }
                        }

                        val adjustValues = target.filterConfig.selectedFilter
                        if (adjustValues == null) {
                            return Unit
                        }

                        val newHue = AdjustPanel.Companion.interpolateHue(progress, -100.0F, 100.0F)
                        LoggerRegistry.logger.logDebug(
                            AdjustChangeTask(
                                target,
                                progress,
                                newHue,
                                3
                            )
                        )
                        // Hue is clamped to -100 through 100 before it is applied.
                        adjustValues.hue = newHue.coerceAtMost(100.0F).coerceAtLeast(-100.0F)
                        target.applyColorFilter(adjustValues)
                    }
                }
                return Unit
            }

            else -> {
                // Any caseId outside 0 to 11, negatives included, lands here and expects the home
                // media list activity as target.
                val selectedItem = p1 as HomeItemBean
                val listHomeItemBean = p2 as List<HomeItemBean>
                val target = this.target as com.brisafen.home.ui.medialist.MediaListActivity
                val mediaList = ArrayList<MediaData>()
                var selectedIndex = -1
                var ready = false
                val i = listHomeItemBean.iterator()
                while (i.hasNext()) {
                    val item = i.next()
                    val data = item.mediaData
                    if (data != null) {
                        mediaList.add(data)
                        if (!ready) {
                            ++selectedIndex
                            if (item == selectedItem) ready = true
                        }
                    }
                }
                // The gallery page type depends on which kind of list is shown.
                val type = when (target.folderType.ordinal) {
                    // The mapping uses FolderType ordinals, so reordering that enum's constants
                    // changes which gallery type each folder gets.
                    2 -> 4
                    4 -> 5
                    else -> 3
                }
                GalleryNavigator.open(target,
                    GalleryData(
                        mediaList,
                        selectedIndex,
                        type,
                        target.getViewModel().folderSource?.getCurrentFolder(),
                        1
                    )
                )
                val refresher = target.listRefresher
                if (refresher != null) {
                    // This is the same delayed refresher reset as the other list branches, paired
                    // with an immediate reset of the search top view.
                    if (!((refresher.mode as ViewMode?) === ViewMode.NORMAL)) {
                        (refresher.handler as Handler).postDelayed(Runnable {
                            refresher.reset()
                        }, 100L)
                        (refresher.binding as SearchTopBinding).searchTopView.reset()
                    }

                }
                return Unit
            }
        }
    }
}
