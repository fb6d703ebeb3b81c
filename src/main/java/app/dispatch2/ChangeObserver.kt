/*
 * Reacts to androidx lifecycle Observer updates by running one of eighteen handlers, picked by an
 * integer kind fixed at construction. The target is the screen, view model or panel that the
 * handler acts on. Handlers fall into a few groups: redrawing a pager or list adapter after an
 * edit is saved, re-binding holders whose media matches the changed item, closing premium screens
 * once premium is active, and reloading folder lists and then publishing them. Each handler casts
 * target to the class it expects, so the kind and target passed together must agree. The meaning
 * of value also depends on kind, and some kinds ignore it.
 */
package app.dispatch2

import android.view.View
import androidx.lifecycle.Observer
import app.action2.PictureViewHolder
import app.action2.PreviewPagerAdapter
import app.action2.VideoViewHolder
import app.secret.MediaViewHolder
import app.album.listener.FolderViewModel
import app.core.dialog.PremiumDialog
import app.folder3.TrashMediaSource
import app.home.MediaViewModel
import app.home.album.HomeController
import app.media.folder.FolderManager
import app.recommend.RecommendPanel
import app.secret.SecretPresenter
import app.secret.folder.SecretFolderModel
import secret.folder.FolderSelectViewModel
import app.wallpaper.list.SelectionEntry
import app.wallpaper.list.WallpaperViewHolder
import ads.preview.MediaPreviewController
import billing.SubscriptionManager
import com.brinelin.image.save.EditSaveActivity
import com.brisafen.common.media.data.FolderData
import com.brisafen.common.media.data.MediaData
import com.brisafen.common.premium.PremiumActivity
import com.brisafen.gallery.GalleryActivity
import com.brisafen.home.ui.activity.SettingActivity
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import image.edit.listeners.SaveMode
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import pageswitch.SecretPageSwitcher
import recommend.RecommendItem
import app.media.folder.FolderManager as FolderSettings
import util.events.ItemList
import log.LogTree

// Observer whose reaction to a change is chosen by kind.
class ChangeObserver : Observer<Any?> {
    /**
     * Selects the handler in onChanged: 0 to 16 each pick a numbered case, and any other value,
     * including a negative one, falls through to the wallpaper holder handler at the end.
     */
    val kind: Int
    /**
     * No handler null-checks this, so a null target throws wherever a handler dereferences it.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) { this.kind = kind; this.target = target }

    /**
     * Where a handler reads value it casts it first, so a value of the wrong type throws before
     * any view is touched.
     */
    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                // The value is a save status code and must be non-null because of the !! below;
                // the logger receives it with tag 0, while kind 4 uses tag 1.
                val type = value as Int?
                DelegateHolder.debugLazy(SaveStatusLogger(type!!, 0))
                // The preview pages are redrawn only when the status is 1 and the pending edit
                // result is SAVE_REPLACE; any other status is only logged. With no controller or
                // no adapter, nothing is refreshed.
                if (type == 1 && EditSaveActivity.pendingResult == SaveMode.SAVE_REPLACE) {
                    val pager = this.target as PreviewActivity?
                    val previewController = pager!!.controller
                    if (previewController != null) {
                        val adapter = previewController.pagerAdapter as PreviewPagerAdapter?
                        if (LogTree.isLoggable()) {
                            var message: String? = null
                            for (tree in LoggerRegistry.trees) {
                                if (message == null && LogTree.isLoggable()) {
                                    message = "onResume: firstData: null"
                                }
                                tree.log(3, message, null)
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            // The value is the recommend item that changed; the preview is refreshed only if an
            // equal item is in the controller's item list.
            1 -> {
                val item = value as RecommendItem?
                val activity = this.target as MediaPreviewController?
                var match: RecommendItem? = null
                val items = (activity!!.dataFactory as ItemList).items as ArrayList<*>?
                val iterator = items!!.iterator()
                // This is a linear search using equals. The first equal element wins, and if none
                // matches, the handler does nothing.
                while (iterator.hasNext()) {
                    val next = iterator.next() as RecommendItem?
                    if (next == item) {
                        match = next
                        break
                    }
                }
                if (match != null) {
                    // The action buttons are updated before the load-state refresh, using the
                    // element found in the list rather than the delivered value.
                    activity.updateActionButtons(match)
                    val pager = activity.pagerAdapter as PreviewPagerAdapter?
                    if (pager != null) {
                        // Every bound video holder showing the matched item gets its progress
                        // layout, fail icon and progress text redrawn; more than one holder may
                        // match.
                        val videoSet: MutableSet<VideoViewHolder> =
                            pager.videoHolders as MutableSet<VideoViewHolder>
                        for (holder in videoSet) {
                            if (holder.mediaItem == match) {
                                val data = holder.mediaItem
                                val adapter = holder.adapter
                                val layout = holder.progressLayout
                                val failed = holder.failIcon
                                val progress = holder.progressText
                                PreviewPagerAdapter.updateLoadState(
                                    data, layout, failed, progress
                                )
                            }
                        }
                        // Picture holders get the same load-state refresh, so a matched item
                        // updates whichever holder type displays it.
                        val imageSet: MutableSet<PictureViewHolder> =
                            pager.imageHolders as MutableSet<PictureViewHolder>
                        for (holder in imageSet) {
                            if (holder.mediaItem == match) {
                                val data = holder.mediaItem
                                val adapter = holder.adapter
                                val layout = holder.progressLayout
                                val failed = holder.failIcon
                                val progress = holder.progressText
                                PreviewPagerAdapter.updateLoadState(
                                    data, layout, failed, progress
                                )
                            }
                        }
                    }
                }
            }

            2 -> {
                // Closes the purchase screen once the subscription manager reports premium; the
                // delivered value is not read.
                val activity = this.target as PremiumActivity?
                if (SubscriptionManager.hasPremium) {
                    activity!!.finish()
                }
            }

            3 -> {
                // The value must be a non-null folder list, and it is handed to arrangeFolders as
                // is.
                val folders = value as ArrayList<FolderData>
                val adapter = this.target as FolderViewModel?
                adapter!!.arrangeFolders(folders)
            }

            4 -> {
                // Follows the same flow as kind 0 for the gallery screen, with logger tag 1 and
                // the gallery controller's adapter.
                val type = value as Int?
                DelegateHolder.debugLazy(SaveStatusLogger(type!!, 1))
                if (type == 1 && EditSaveActivity.pendingResult == SaveMode.SAVE_REPLACE) {
                    val pager = this.target as GalleryActivity?
                    val galleryController = pager!!.controller
                    if (galleryController != null) {
                        if (LogTree.isLoggable()) {
                            var message: String? = null
                            for (tree in LoggerRegistry.trees) {
                                if (message == null && LogTree.isLoggable()) {
                                    message = "onResume: firstMediaData: null"
                                }
                                tree.log(3, message, null)
                            }
                        }
                        val adapter = galleryController.adapter
                        if (adapter != null) {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            5 -> {
                // The value is the media item whose collect flag changed. Each bound holder with
                // the same path shows its collect icon when the item is collected and sets it to
                // GONE otherwise. Because the value is dereferenced only inside the loop, a null
                // value throws only when at least one holder is bound.
                val data = value as MediaData?
                val adapter = this.target as SecretPresenter?
                val secretAdapter = adapter!!.adapter
                if (secretAdapter != null) {
                    // Only media holders are recorded as bound holders.
                    for (holder in secretAdapter.boundHolders2 as Set<MediaViewHolder>) {
                        if (data!!.path == holder.media?.path) {
                            val visibility =
                                if (data.isCollect) View.VISIBLE else View.GONE
                            holder.collectIcon.setVisibility(visibility)
                        }
                    }
                }
            }

            6 -> {
                // Reloads the secret pages with refresh(false); the value is ignored.
                val pagerSwitcher = this.target as SecretPageSwitcher?
                pagerSwitcher!!.refresh(false)
            }

            7 -> {
                // This PremiumDialog comes from app.dialog2 and is a different class from the
                // imported one that kind 11 uses.
                val presenter = this.target as app.dialog2.PremiumDialog?
                presenter!!.refreshPremiumState()
            }

            8 -> {
                // Logs and then reloads folders; the value carries no data for this kind.
                if (LogTree.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isLoggable()) {
                            message = "SecretFolderViewModelTT:: init: onFolderListListener "
                        }
                        tree.log(3, message, null)
                    }
                }
                // Folders are fetched with getFolders(false) and stored in the model. The model's
                // folderList is read only after setFolders has run, and is then pushed to its
                // liveData.
                val list = FolderManager.getFolders(false)
                val adapter = this.target as SecretFolderModel?
                adapter!!.setFolders(list)
                val value2 = adapter.folderList
                adapter.liveData.setValue(value2)
            }

            9 -> {
                // Applies the same collect-icon sync as kind 5, over the media list screen's
                // visible holders.
                val data = value as MediaData?
                val activity = this.target as MediaListActivity?
                val listAdapter = activity!!.adapter
                if (listAdapter != null) {
                    for (holder in listAdapter.visibleHolders as Set<app.folder.medialist.MediaViewHolder>) {
                        if (data!!.path == holder.media?.path) {
                            val visibility =
                                if (data.isCollect) View.VISIBLE else View.GONE
                            holder.collectIcon.setVisibility(visibility)
                        }
                    }
                }
            }

            10 -> {
                // Refreshes the folder picker from getFolders(false) without pushing anything to a
                // liveData, unlike kind 8.
                val list = FolderManager.getFolders(false)
                val adapter = this.target as FolderSelectViewModel?
                adapter!!.setFolders(list)
            }

            11 -> {
                // Dismisses the premium dialog once premium is active, in the same way kind 2
                // finishes the activity.
                val activity = this.target as PremiumDialog?
                if (SubscriptionManager.hasPremium) {
                    activity!!.dismiss()
                }
            }

            12 -> {
                // The target is cast without a null check. The action row is shown only while
                // canUseFeatures returns true, and the safe calls skip a missing binding or row.
                val activity = this.target as SettingActivity
                activity.binding?.actionRow?.setVisibility(
                    if (SubscriptionManager.canUseFeatures()) View.VISIBLE else View.GONE
                )
            }

            13 -> {
                // Applies the collect-icon sync to the home album holders, matching on the
                // mediaData path.
                val data = value as MediaData?
                val adapter = this.target as HomeController?
                val homeAdapter = adapter!!.adapter
                if (homeAdapter != null) {
                    for (holder in homeAdapter.holders as Set<app.home.album.MediaViewHolder>) {
                        if (data!!.path == holder.mediaData?.path) {
                            val visibility =
                                if (data.isCollect) View.VISIBLE else View.GONE
                            holder.collectIcon.setVisibility(visibility)
                        }
                    }
                }
            }

            14 -> {
                // The value is the full folder list; unlike kind 8, the model is refreshed from
                // this list rather than from FolderManager.
                val folders = value as ArrayList<FolderData>
                if (LogTree.isLoggable()) {
                    var message: String? = null
                    for (tree in LoggerRegistry.trees) {
                        if (message == null && LogTree.isLoggable()) {
                            message = "MediaViewModelTT:: init: onFolderListListener "
                        }
                        tree.log(3, message, null)
                    }
                }
                val adapter = this.target as MediaViewModel?
                adapter!!.refreshAllFolderList(folders)
                // folderList is read after refreshAllFolderList, so liveData receives the model's
                // state after the refresh.
                val value2 = adapter.folderList
                adapter.liveData.setValue(value2)
            }

            15 -> {
                // Works like kind 5 but for the home media list, and it toggles the type icon
                // rather than a collect icon.
                val data = value as MediaData?
                val activity = this.target as com.brisafen.home.ui.medialist.MediaListActivity?
                val mediaAdapter = activity!!.mediaAdapter
                if (mediaAdapter != null) {
                    for (holder in mediaAdapter.visibleHolders as Set<app.medialist.MediaItemViewHolder>) {
                        if (data!!.path == holder.media?.path) {
                            val visibility =
                                if (data.isCollect) View.VISIBLE else View.GONE
                            holder.typeIcon.setVisibility(visibility)
                        }
                    }
                }
            }

            16 -> {
                // Points the trash source at the current trash folder before firing onChange, so
                // the callback sees the new folderData; the value is ignored.
                val folder = this.target as TrashMediaSource?
                folder!!.folderData = FolderSettings.trashFolder
                folder.onChange.invoke()
            }

            else -> {
                // Handles every unlisted kind by refreshing wallpaper holders whose bound entry
                // wraps an item with the same id as the delivered one.
                val it = value as RecommendItem?
                val panel = this.target as RecommendPanel?
                val adapter = panel!!.adapter
                val holder_set: MutableSet<WallpaperViewHolder> =
                    adapter.attachedHolders as MutableSet<WallpaperViewHolder>
                for (holder in holder_set) {
                    val list: MutableList<*>? = adapter.items
                    // getOrNull yields null for a position outside the list, so a holder at
                    // bindPosition 5 in a 3-item list is skipped instead of throwing.
                    val entry: SelectionEntry? =
                        if (list != null) list.getOrNull(
                            holder.bindPosition
                        ) as SelectionEntry? else null
                    // The value is dereferenced only once a non-null entry is found, because ||
                    // short-circuits.
                    if (entry == null || entry.item?.id != it!!.id) continue
                    // An unchanged entry needs only a status refresh; a different entry at that
                    // position gets a full bind with the new item.
                    if (entry.equals(holder.item)) {
                        holder.updateStatus()
                    } else {
                        holder.bind(entry, it, holder.bindPosition)
                    }
                }
            }
        }
    }
}
