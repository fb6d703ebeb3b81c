/*
 * Bundles many small deferred jobs from across the app into one callable keyed by an integer kind,
 * with two untyped arguments cast to whatever that kind expects. Some kinds do work and return
 * Unit: reporting a saved file, deleting selected media and clearing the home view model's caches,
 * and deselecting collage borders or backgrounds. The rest only build debug log strings from their
 * arguments. The secondary constructors fix the kind and argument order for the logEvent,
 * purchase-check and file-save callers.
 */
package app.chat

import kotlin.jvm.internal.Ref
import app.home.album.BackgroundTaskDispatcher as CompletionAction
import app.home.album.HomeController
import app.home.album.MediaAdapter
import app.home.album.MediaViewHolder
import android.net.Uri
import android.os.Bundle
import app.core.media.CollageBackgroundPanel
import base.BaseActivity
import app.action.CollageBorderPanel
import app.collage3.BackgroundType
import app.collage3.BorderType
import app.collage3.CollageBackground
import app.collage3.CollageBorder
import com.brinelin.image.crop.view.CropImageView
import com.google.android.gms.internal.ads.m3_2
import com.google.android.gms.internal.measurement.C1_2
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.activity.HomeActivity
import app.media.folder.FolderManager as MediaDeleter
import app.dialogs.CountdownDialog as MessageDialog
import app.task.dispatch.ListRefresher
import app.folder3.FolderCallback
import app.folder.medialist.MediaListAdapter
import kotlinx.coroutines.CoroutineScope
import app.medialist.MediaItemViewHolder
import toast.ToastUtils as Toaster
import app.core.ui.HomeMediaCallback

// kind selects which deferred action or log message this instance produces
class ChatTaskAction(
    private val arg1: Any?,
    private val kind: Int,
    private val arg2: Any?
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val activity = arg1 as BaseActivity
                val filePath = arg2 as String
                // Any exception from showing the dialog or the toast is swallowed by runCatching,
                // so this kind still returns Unit.
                runCatching {
                    // When C1_2.m returns false, a dialog with a title and a message containing
                    // the file path is shown; otherwise there is only a toast with the title
                    // string.
                    if (!C1_2.m(activity)) {
                        val dialog = MessageDialog(activity)
                        dialog.title = activity.getString(2131952422)
                        dialog.message = activity.getString(2131951973, filePath)
                        C1_2.q(dialog)
                    } else {
                        Toaster.show(activity.getString(2131952422))
                    }
                }
                Unit
            }
            1 -> "BillingTT:: checkPurchasesAsync: productType: $arg2, purchaseList: $arg1"
            2 -> {
                val activity = arg1 as HomeActivity
                "HomeActivityTT:: dealShareData: getMimeType: " + HomeActivity.getMimeType(activity, arg2 as Uri)
            }
            3 -> "setCropRectF: rectWidth: " + (arg1 as Ref.FloatRef).element + ", minCropSize: " + (arg2 as CropImageView).minCropSize
            4 -> {
                val controller = arg1 as HomeController
                val viewModel = controller.viewModel
                val list = arg2 as ArrayList<MediaData>
                // The deleted items are taken out of the current folder first, then every cached
                // list is dropped so that the next load rebuilds them rather than showing removed
                // entries.
                viewModel.currentFolder?.mediaList?.removeAll(list.toSet())
                viewModel.cachedMedia = null
                viewModel.cachedPhotos = null
                viewModel.cachedVideos = null
                viewModel.cachedFolders = null
                viewModel.cachedGroups = null
                viewModel.cachedResults = null
                val onComplete = CompletionAction(0)
                val activity = controller.activity
                // Deletion is handed to MediaDeleter along with home and folder callbacks and
                // onComplete; the selection is cleared and the view refreshed as soon as this call
                // returns.
                MediaDeleter.delete(
                    activity,
                    list,
                    HomeMediaCallback(activity, 0),
                    FolderCallback(list, 0, activity),
                    onComplete
                )
                controller.loader.clearSelection()
                controller.refresh()
                Unit
            }
            5 -> {
                val hashCode = (arg1 as MediaViewHolder).hashCode()
                val adapter = arg2 as MediaAdapter
                val searchEditState = adapter.searchEditState
                val size = adapter.viewHolderSet.size
                "refreshChooseStatus: $hashCode, searchEditState: $searchEditState,  viewHoldSetSize: $size"
            }
            6 -> "MediaDataManagerTT:: " + (arg1 as MediaViewHolder).hashCode() +
                    " bindData: setQuickClickListener albumItemBean: " + arg2
            7 -> "MediaDataManagerTT:: " + (arg1 as MediaViewHolder).hashCode() +
                    " bindData: setQuickClickListener mediaData: " + arg2
            8 -> {
                (arg1 as CollageBorder).isEdit = false
                // The panel is read from field j of the m3_2 argument and may be null, in which
                // case only the given border changes.
                val panel = (arg2 as m3_2).j as CollageBorderPanel?
                if (panel != null) {
                    val border = panel.border
                    if (border != null && border.type == BorderType.SELECT) {
                        border.isEdit = false
                        panel.chooseBorder(border)
                    }
                }
                Unit
            }
            9 -> {
                (arg1 as CollageBackground).selected = false
                val panel = (arg2 as m3_2).g as CollageBackgroundPanel?
                if (panel != null) {
                    val background = panel.selectedBackground
                    if (background != null && background.type == BackgroundType.SELECT) {
                        background.selected = false
                        panel.selectBackground(background)
                    }
                }
                Unit
            }
            10 -> {
                val hashCode = (arg1 as MediaItemViewHolder).hashCode()
                val adapter = arg2 as MediaListAdapter
                val searchEditState = adapter.searchEditState
                val size = adapter.viewHolderSet.size
                "refreshChooseStatus: $hashCode, searchEditState: $searchEditState,  viewHoldSetSize: $size"
            }
            11 -> "MediaListTT:: " + (arg1 as MediaItemViewHolder).hashCode() +
                    " bindData: setQuickClickListener albumItemBean: " + arg2
            12 -> "MediaListTT:: " + (arg1 as MediaItemViewHolder).hashCode() +
                    " bindData: setQuickClickListener mediaData: " + arg2
            else -> "logEvent: eventKey: $arg2, bundle: $arg1"
        }
    }

    constructor(bundle: Bundle?, eventKey: String) : this(bundle, 13, eventKey)

    /**
     * purchaseList is stored as arg1 and productType as arg2, so kind 1 prints each of them under
     * its own label.
     */
    constructor(productType: String, purchaseList: List<*>) : this(purchaseList, 1, productType)

    constructor(scope: CoroutineScope, activity: BaseActivity, filePath: String) : this(activity, 0, filePath)
}
