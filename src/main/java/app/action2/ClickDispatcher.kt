package app.action2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.action.TaskInvoker
import app.album.ui.AlbumFolderAdapter
import app.album.ui.AlbumRepeatAdapter
import app.album.ui.MixedContentAdapter
import app.binding.RecyclerEditBindingBase
import app.choose.model.ChooseItem
import app.choose.ui.ChooseItemHolder
import app.collage.ActionDispatcher
import app.collage.CollageAdapter
import app.collage.CollageItemAdapter
import app.collage.FilterItemViewHolder
import app.collage.LayoutHolder
import app.collage.RatioViewHolder
import app.collage.ToolAdapter
import app.collage.ToolHolder
import app.collage.dialog.CustomRatioDialog
import app.common.AppOpenActions
import app.core.firebase.AndroidUtils
import app.core.media.BackgroundViewHolder
import app.core.media.ImageViewHolder
import app.dispatch3.SearchRepository
import app.filter.ui.FilterItemHolder
import app.lock.dialog.QuestionAdapter
import app.prompt.ImageDialog
import app.search.SearchTextItem
import app.search.SuggestionAdapter
import com.brisafen.common.feedback.FeedbackActivity
import com.google.android.gms.internal.measurement.C1_2
import events.EventLogger
import image.edit.listeners.ToolbarViews
import logging.LoggerRegistry
import panels.ToolbarController

/**
 * One listener for many list rows and buttons: kind picks the branch, target (mostly a holder) and
 * payload (mostly its adapter or the bound item) must be of the types that branch casts to, or the
 * click throws ClassCastException. Where a row's adapter keeps the selection, the selection is
 * updated before the adapter's callback runs, so the callback already sees it.
 */
class ClickDispatcher(val target: Any?, val kind: Int, val payload: Any?) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    private fun call(listener: Any?, arg: Any?) {
        (listener as (Any?) -> Any?).invoke(arg)
    }

    override fun onClick(view: View?) {
        when (this.kind) {
            2 -> {
                // A border row: the border panel's listener chooses it and updates the adapter.
                val holder = this.target as FilterItemViewHolder
                val item = holder.item ?: return
                call((this.payload as CollageItemAdapter).requestOptions, item)
            }
            3 -> {
                val holder = this.target as ToolHolder
                val item = holder.item ?: return
                (this.payload as ToolAdapter).listener.invoke(item)
            }
            4 -> {
                val holder = this.target as LayoutHolder
                val item = holder.layout ?: return
                call((this.payload as CollageItemAdapter).requestOptions, item)
            }
            5 -> {
                val holder = this.target as RatioViewHolder
                val adapter = this.payload as CollageAdapter
                val item = holder.selectedRatio ?: return
                if (item.isCustom) {
                    // The custom ratio asks for its two values first; ActionDispatcher kind 0
                    // stores them, selects the item and runs the adapter's callback.
                    C1_2.q(CustomRatioDialog(adapter.activity, item.rowSpan, item.colSpan, ActionDispatcher(item, 0, adapter)))
                } else {
                    adapter.setSelectedRatio(item)
                    call(adapter.callback, item)
                }
            }
            9 -> {
                // The add entry of the image backgrounds selects nothing itself; the panel's
                // callback acts on it.
                val holder = this.target as ImageViewHolder
                val item = holder.item ?: return
                call((this.payload as CollageAdapter).callback, item)
            }
            10 -> {
                // A background row: the panel's listener selects it and sets the adapter's frame.
                val holder = this.target as BackgroundViewHolder
                val item = holder.item ?: return
                call((this.payload as CollageItemAdapter).requestOptions, item)
            }
            11 -> {
                // The delete button of a history suggestion: the entry leaves the stored history
                // and the list shown.
                val item = this.target as SearchTextItem
                val adapter = this.payload as SuggestionAdapter
                SearchRepository.delete(adapter.activity, item)
                adapter.items.remove(item)
                adapter.notifyDataSetChanged()
            }
            15 -> {
                (this.target as AlbumRepeatAdapter).listener?.invoke(this.payload)
            }
            16, 17 -> {
                // A folder row, in the drawer (16) or in the selection screen (17).
                call((this.target as AlbumFolderAdapter).listener, this.payload)
            }
            18, 20 -> {
                // A media preview (18) or a secret folder (20).
                call((this.target as MixedContentAdapter).mediaClickListener, this.payload)
            }
            24 -> {
                // The dialog closes before the hook runs.
                C1_2.p(this.payload as ImageDialog)
                (this.target as TaskInvoker).invoke()
            }
            25 -> {
                // A toolbar tab: the same steps the activity takes to open its first tab.
                val controller = this.target as ToolbarController
                val mode = (this.payload as ToolbarViews).host
                controller.currentMode = mode
                controller.selectMode(mode)
                controller.refresh()
            }
            27 -> {
                val binding = this.target as RecyclerEditBindingBase
                val activity = this.payload as FeedbackActivity
                // An empty text is refused: nothing is sent and the screen stays open.
                if (binding.inputView.text.isNullOrBlank()) {
                    toast.ToastUtils.show(activity.getString(com.brisafen.common.R.string.feedback_text_empty))
                    return
                }
                // The chosen questions go by their ids, in the mail's subject and in the event.
                val chosen = (activity.adapter?.listener as HashSet<*>?).orEmpty()
                    .joinToString(",") { (it as ChooseItem).id }
                val bundle = Bundle()
                bundle.putString("custom_param", chosen)
                EventLogger.logEvent("feedback_submit", bundle, LoggerRegistry.instance)
                AndroidUtils.analytics?.logEvent("feedback_submit", bundle)
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(AppOpenActions.Url.MAIL_PAGE.link))
                intent.putExtra(Intent.EXTRA_SUBJECT, chosen)
                intent.putExtra(Intent.EXTRA_TEXT, binding.inputView.text?.toString())
                activity.startActivity(intent)
                activity.finish()
            }
            26 -> {
                // A crop ratio: selected in the adapter, then applied by the crop panel's callback.
                val holder = this.target as crop.RatioViewHolder
                val adapter = this.payload as CollageItemAdapter
                val item = holder.item ?: return
                adapter.setEffect(item)
                call(adapter.requestOptions, item)
            }
            28 -> {
                // A filter: selected in the adapter, then applied by the filter panel's callback.
                val holder = this.target as FilterItemHolder
                val adapter = this.payload as CollageAdapter
                val item = holder.item ?: return
                adapter.applyFilter(item)
                call(adapter.callback, item)
            }
            29 -> {
                // A feedback question toggles in and out of the chosen set kept in listener.
                val holder = this.target as ChooseItemHolder
                val adapter = this.payload as QuestionAdapter
                val item = holder.item ?: return
                @Suppress("UNCHECKED_CAST")
                val chosen = adapter.listener as HashSet<ChooseItem>
                if (!chosen.remove(item)) {
                    chosen.add(item)
                }
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
