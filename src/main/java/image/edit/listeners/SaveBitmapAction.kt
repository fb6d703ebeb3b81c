/*
 * Handles results from the editor's save flow, chosen by type. Type 0 takes a Boolean and, when it
 * is true, closes the editor. Any other type takes a SaveMode: it stores the mode, opens
 * EditSaveActivity, shows an interstitial, then renders the crop view into a new bitmap at output
 * scale. SAVE_NEW writes a new timestamped gallery file and reports through
 * EditSaveActivity.statusLiveData; other modes pass the bitmap and the current media's path to
 * OverwriteSaveCallback through a GrantWriteAccess coroutine.
 */
package image.edit.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Environment
import ads.AdTypeResolver
import ads.InterstitialManager
import app.ads2.InitValueSupplier
import app.collage.log.CollageLogMessage
import app.core.logging.DelegateHolder
import app.coroutines.CoroutineLauncher
import app.edit.panel.ThirdPanel
import app.executor.AppExecutors
import app.filter.ui.AdjustPanel
import app.filter.ui.FilterPanel
import app.logging.LoggerRegistry
import app.media.action.GrantWriteAccess
import app.media.image.ImageSaver
import app.media.save.MediaFileOps
import app.media4.FolderManager
import app.ui.toast.ToastUtils
import app.text.StringFormatter
import app.ui.binding.CropPanelBinding
import app.util.ScreenUtils
import com.bumptech.glide.c_2
import com.brinelin.image.ImageEditActivity
import com.brinelin.image.crop.view.CropImageView
import com.brinelin.image.save.EditSaveActivity
import com.google.android.gms.internal.measurement.w1_2
import com.brisafen.common.media.data.MediaData
import crop.CropPanel
import java.io.File
import app.events.EventLogger

class SaveBitmapAction(activity: ImageEditActivity, type: Int) : Function1<Any?, Any?> {
    val activity: ImageEditActivity = activity
    /**
     * Selects the branch and so the expected result type; a result of the other type fails its
     * cast with a ClassCastException.
     */
    val type: Int = type

    override fun invoke(result: Any?): Any {
        when (this.type) {
            0 -> {
                result as Boolean
                if (DelegateHolder.hasLoggers()) {
                    val loggers = LoggerRegistry.loggers
                    // The message is built once, on the first active logger
                    var message: String? = null
                    for (logger in loggers) {
                        if (message == null) {
                            if (DelegateHolder.hasLoggers()) {
                                message = "ImageEditTT:: initListener: finishCollageListener"
                            }
                        }
                        logger.logMessage(3, message, null)
                    }
                }
                // Only a true result closes the editor and posts false; a false result leaves the
                // editor open and posts nothing.
                if (result) {
                    activity.finish()
                    EditSaveActivity.pendingLiveData.postValue(false)
                }
                return Unit
            }
            else -> {
                result as SaveMode
                var bitmap: Bitmap? = null
                // The mode is stored on EditSaveActivity before that activity is started, and
                // showInterstitial's return value is kept in EditSaveActivity.adShown.
                EditSaveActivity.pendingResult = result
                if (DelegateHolder.hasLoggers()) {
                    val loggers2 = LoggerRegistry.loggers
                    var message: String? = null
                    for (logger2 in loggers2) {
                        if (message == null) {
                            if (DelegateHolder.hasLoggers()) {
                                message = "CollageSaveTT:: startActivity: "
                            }
                        }
                        logger2.logMessage(3, message, null)
                    }
                }
                activity.startActivity(Intent(activity, EditSaveActivity::class.java))
                EditSaveActivity.adShown = InterstitialManager.showInterstitial(activity,
                    AdTypeResolver.cache.adUnitIdFour, 100, "EditSave", onClosed = InitValueSupplier(23))
                val editPanel: CropPanelBinding? = activity.binding
                val cropImage: CropImageView? = editPanel?.cropImage
                // Without a binding or crop view, bitmap stays null and the failure toast and
                // status 2 follow.
                if (cropImage != null) {
                    val width: Int = ScreenUtils.getScreenWidth(cropImage.context)
                    val currentRate: Float = cropImage.scaleForRate(cropImage.rate)
                    val currentHorizontalPadding: Float = cropImage.currentHorizontalPadding
                    // The second argument to c_2.k is the share of screen width left after padding
                    // on both sides; for example, width 1080 and padding 40 give 1000/1080, about
                    // 0.926.
                    val widthF: Float = width.toFloat()
                    // Factor from the on-screen crop area to the rendered output size
                    val scale = 1f / c_2.k(currentRate,
                        (widthF - currentHorizontalPadding * 2f) / widthF)
                    if (DelegateHolder.hasLoggers()) {
                        val loggers3 = LoggerRegistry.loggers
                        var message: String? = null
                        for (logger3 in loggers3) {
                            if (message == null) {
                                if (DelegateHolder.hasLoggers()) {
                                    message = "saveBitmap: changeScale: " + scale
                                }
                            }
                            logger3.logMessage(3, message, null)
                        }
                    }
                    val cropRect: RectF = cropImage.recommendedDimension
                    // centerX and centerY hold the output width and height: the crop rect's size
                    // times scale, truncated. For example, a scale of 2 turns a 500×400 crop rect
                    // into a 1000×800 bitmap.
                    val centerX: Int = (cropRect.width() * scale).toInt()
                    val centerY: Int = (cropRect.height() * scale).toInt()
                    DelegateHolder.logDebug(CollageLogMessage(centerX, centerY, 7))
                    // A zero or negative size, such as from an empty crop rect or a very small
                    // scale, skips rendering and leaves bitmap null.
                    if (centerX > 0 && centerY > 0) {
                        try {
                            bitmap = Bitmap.createBitmap(centerX, centerY, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap!!)
                            val mediaData2: Matrix = Matrix()
                            // The translation is applied before the scale, so the crop rect's
                            // top-left lands at the bitmap origin. With left 20, top 100 and scale
                            // 2, the point (520, 100) becomes (500, 0) and then (1000, 0), the
                            // right edge of a 1000-wide bitmap.
                            mediaData2.preTranslate(-cropRect.left, -cropRect.top)
                            mediaData2.postScale(scale, scale)
                            canvas.setMatrix(mediaData2)
                            val mIsSaving: Boolean = cropImage.isSaving
                            // isSaving is raised only for this draw and restored in finally, so
                            // the view gets its previous value back even if drawing throws.
                            cropImage.isSaving = true
                            try {
                                cropImage.draw(canvas)
                            } finally {
                                cropImage.isSaving = mIsSaving
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            bitmap = null
                        } catch (e2: OutOfMemoryError) {
                            e2.printStackTrace()
                            bitmap = null
                        }
                    }
                }
                if (bitmap != null) {
                    if (result == SaveMode.SAVE_NEW) {
                        var str: String
                        var outputFormat: Bitmap.CompressFormat
                        // isInitialized holds the PNG flag set by ImageEditClickListener. It picks
                        // the extension, MIME type and compression format together, so the three
                        // always match; the millisecond timestamp gives each save a new name.
                        if (activity.isInitialized) {
                            str = String.format("gallery_edit_%d.png", System.currentTimeMillis())
                            outputFormat = Bitmap.CompressFormat.PNG
                        } else {
                            str = String.format("gallery_edit_%d.jpg", System.currentTimeMillis())
                            outputFormat = Bitmap.CompressFormat.JPEG
                        }
                        val mimeType: String = if (activity.isInitialized) "image/png" else "image/jpeg"
                        var saveBitmapToMediaStore: MediaData? = null
                        // From API 30 the bitmap goes through MediaFileOps.saveBitmapToMediaStore
                        // under Pictures/AlbumHelper. Below that it is written to a path in the
                        // public Pictures directory, and only when ImageSaver.saveBitmap returns
                        // true does w1_2.B supply the MediaData.
                        if (Build.VERSION.SDK_INT >= 30) {
                            saveBitmapToMediaStore = MediaFileOps.saveBitmapToMediaStore(
                                activity, bitmap,
                                EventLogger.concat(Environment.DIRECTORY_PICTURES, File.separator, "AlbumHelper"),
                                str, mimeType, outputFormat
                            )
                        } else {
                            val stringBuilder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "AlbumHelper" + File.separator + str
                            if (ImageSaver.saveBitmap(activity, bitmap, stringBuilder, outputFormat)) {
                                saveBitmapToMediaStore = w1_2.B(activity, Uri.parse(stringBuilder))
                            }
                        }
                        // A null MediaData from either route counts as failure, which gives a
                        // toast and status 2 instead of status 1.
                        if (saveBitmapToMediaStore != null) {
                            FolderManager.saveFolders(arrayListOf(saveBitmapToMediaStore))
                            ToastUtils.show(activity.resources.getString(2131952422))
                            // Each panel present on the toolbar controller is flagged: the crop
                            // panel as ready, and the filter, adjust and third panels as
                            // initialized. A missing controller or panel is skipped.
                            val toolbarController = activity.toolbarController
                            if (toolbarController != null) {
                                val cropPanel = toolbarController.cropPanel as CropPanel?
                                if (cropPanel != null) {
                                    cropPanel.ready = true
                                }
                                val filterPanel = toolbarController.filterPanel as FilterPanel?
                                if (filterPanel != null) {
                                    filterPanel.initialized = true
                                }
                                val adjustPanel = toolbarController.adjustPanel as AdjustPanel?
                                if (adjustPanel != null) {
                                    adjustPanel.initialized = true
                                }
                                val thirdPanel = toolbarController.thirdPanel as ThirdPanel?
                                if (thirdPanel != null) {
                                    thirdPanel.initialized = true
                                }
                            }
                            // savedPath is assigned before status 1 is posted, so an observer
                            // reacting to 1 finds the path already stored.
                            EditSaveActivity.savedPath = saveBitmapToMediaStore.path
                            EditSaveActivity.statusLiveData.postValue(1)
                        } else {
                            ToastUtils.show(activity.resources.getString(2131952421))
                            EditSaveActivity.statusLiveData.postValue(2)
                        }
                    } else {
                        // The format flag is read now and travels with the bitmap and path in
                        // OverwriteSaveCallback.
                        val collageSaveJob: Boolean = activity.isInitialized
                        val mediaData: MediaData? = ImageEditActivity.mediaData
                        // With no current media, this branch ends without a toast or a status
                        // value.
                        if (mediaData != null) {
                            val saveBitmap = mediaData.path
                            if (DelegateHolder.hasLoggers()) {
                                val loggers4 = LoggerRegistry.loggers
                                var message: String? = null
                                for (logger4 in loggers4) {
                                    if (message == null) {
                                        if (DelegateHolder.hasLoggers()) {
                                            message = StringFormatter.concat("initListener: saveBitmap path: ", saveBitmap)
                                        }
                                    }
                                    logger4.logMessage(3, message, null)
                                }
                            }
                            // GrantWriteAccess receives a one-item list of the media to write, the
                            // activity and the callback, and CoroutineLauncher launches it on
                            // AppExecutors.executor.
                            val copyOnWrite2 = arrayListOf(mediaData)
                            val weakActivityHolder = OverwriteSaveCallback(mediaData, collageSaveJob, activity, bitmap, saveBitmap)
                            val coroutineContext = AppExecutors.executor
                            CoroutineLauncher.launch(coroutineContext, null, GrantWriteAccess(copyOnWrite2, activity, weakActivityHolder, null), 3)
                        }
                    }
                } else {
                    // Reached when the size check failed or when createBitmap or draw threw; shows
                    // the same toast as a failed new save.
                    ToastUtils.show(activity.resources.getString(2131952421))
                    EditSaveActivity.statusLiveData.postValue(2)
                }
                return Unit
            }
        }
    }
}
