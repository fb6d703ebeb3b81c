/*
 * Compares old and new list entries for RecyclerView's DiffUtil, with the integer chosen at
 * construction deciding which entry type both objects are cast to and which fields are compared.
 * DiffUtil calls areItemsTheSame first to pair entries, then calls areContentsTheSame only on
 * matched pairs to decide whether to rebind. For most kinds both methods test the same fields, so
 * a matched pair never counts as changed; kinds 8, 9, 12 and the fallback test different fields in
 * each method. A kind that does not match the real entry type throws ClassCastException at the
 * first cast.
 */
package app.collage

import androidx.recyclerview.widget.DiffUtil
import app.collage3.CollageBackground
import app.collage3.CollageBorder
import app.collage3.CollageItem
import app.collage3.CollageLayout
import app.collage3.ImageEditItem
import app.core.logging.DelegateHolder
import app.core.media.ImageBean
import app.filter.ui.AdjustValues
import app.folder2.TimedMedia
import app.list.ShareBean
import app.wallpaper.list.SelectionEntry
import crop.EditItem
import help.HelpItem
import media.ResultStatus as LoadState
import logging.LoggerRegistry

// One callback for several lists; kind picks which item type is compared.
class FilterItemDiffCallback(@JvmField val kind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Decides whether a pair already matched by areItemsTheSame can keep its bound view; false
     * makes the adapter rebind that row.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                val collageBorder = oldItem as CollageBorder
                val collageBorder2 = newItem as CollageBorder
                // A border counts as unchanged only when its type, preview resource and color all
                // match, the same test used for identity.
                collageBorder.type == collageBorder2.type && collageBorder.previewResId == collageBorder2.previewResId && collageBorder.color == collageBorder2.color
            }
            1 -> {
                val imageEditItem = oldItem as ImageEditItem
                val imageEditItem2 = newItem as ImageEditItem
                imageEditItem.type == imageEditItem2.type
            }
            2 -> {
                val collageLayout = oldItem as CollageLayout
                val collageLayout2 = newItem as CollageLayout
                // Relies on the equals of the cell list and of its cells.
                collageLayout.cellList == collageLayout2.cellList
            }
            3 -> {
                val collageItem = oldItem as CollageItem
                val collageItem2 = newItem as CollageItem
                collageItem.id == collageItem2.id
            }
            // Converting to Long lets an Int 3 and a Long 3 compare equal.
            4 -> (oldItem as Number).toLong() == (newItem as Number).toLong()
            // toInt keeps only the low 32 bits of a Long, so 4294967296L and 0 compare equal here.
            5 -> (oldItem as Number).toInt() == (newItem as Number).toInt()
            6 -> {
                val imageBean = oldItem as ImageBean
                val imageBean2 = newItem as ImageBean
                // Both position and path must match, so the same path at a new position counts as
                // a different entry.
                imageBean.position == imageBean2.position && imageBean.path == imageBean2.path
            }
            7 -> {
                val collageBackground = oldItem as CollageBackground
                val collageBackground2 = newItem as CollageBackground
                collageBackground.previewResId == collageBackground2.previewResId
            }
            8 -> {
                val shareBean = oldItem as ShareBean
                val shareBean2 = newItem as ShareBean
                // Contents compare only id, while identity uses ShareBean's full equals.
                shareBean.id == shareBean2.id
            }
            9 -> {
                val timedMedia = oldItem as TimedMedia
                val timedMedia2 = newItem as TimedMedia
                // Only the timestamp is checked here; identity also requires the same media path.
                timedMedia.timestamp == timedMedia2.timestamp
            }
            10 -> {
                val editItem = oldItem as EditItem
                val editItem2 = newItem as EditItem
                editItem.type == editItem2.type && editItem.position == editItem2.position
            }
            11 -> {
                val adjustValues = oldItem as AdjustValues
                val adjustValues2 = newItem as AdjustValues
                // The log text is set once, on the first delegate, and every registered delegate
                // gets the same message; with logging off no delegate is visited.
                if (DelegateHolder.isLoggingEnabled()) {
                    var message: String? = null
                    for (delegate in LoggerRegistry.delegates) {
                        if (message == null && DelegateHolder.isLoggingEnabled()) {
                            message = "FilterItemAdapter areContentsTheSame: "
                        }
                        // 3 is the debug priority
                        delegate.log(3, message, null)
                    }
                }
                // Only filterId is compared, so changes to other adjustment values do not trigger
                // a rebind.
                adjustValues.filterId == adjustValues2.filterId
            }
            12 -> {
                val helpItem = oldItem as HelpItem
                val helpItem2 = newItem as HelpItem
                helpItem.id == helpItem2.id
            }
            else -> {
                val selectionEntry = oldItem as SelectionEntry
                val selectionEntry2 = newItem as SelectionEntry
                // Fallback for every kind below 0 or above 12.
                val item = selectionEntry.item
                val item2 = selectionEntry2.item
                val loading = LoadState.LOADING
                val start = LoadState.START
                // Items that differ by equals count as changed at once; the remaining checks only
                // run on equal items, both null included.
                if (item != item2) {
                    false
                } else {
                    // null when there is no item, else whether it is still loading
                    val busy = item?.let { it.result?.status == start || it.result?.status == loading }
                    // START and LOADING both count as busy, so a move from START to LOADING keeps
                    // busy true and causes no rebind, while a move to any other status does.
                    val busy2 = item2?.let { it.result?.status == start || it.result?.status == loading }
                    // When both items are null, the id, busy and isReady checks all compare null
                    // to null, so only the selected flag decides.
                    item?.id == item2?.id && selectionEntry.selected == selectionEntry2.selected && busy == busy2 && item?.isReady() == item2?.isReady()
                }
            }
        }
    }

    /**
     * Pairs entries across the old and new lists; true means the same row, which lets DiffUtil
     * report moves and changes instead of a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                val collageBorder = oldItem as CollageBorder
                val collageBorder2 = newItem as CollageBorder
                collageBorder.type == collageBorder2.type && collageBorder.previewResId == collageBorder2.previewResId && collageBorder.color == collageBorder2.color
            }
            1 -> {
                val imageEditItem = oldItem as ImageEditItem
                val imageEditItem2 = newItem as ImageEditItem
                imageEditItem.type == imageEditItem2.type
            }
            2 -> {
                val collageLayout = oldItem as CollageLayout
                val collageLayout2 = newItem as CollageLayout
                collageLayout.cellList == collageLayout2.cellList
            }
            3 -> {
                val collageItem = oldItem as CollageItem
                val collageItem2 = newItem as CollageItem
                collageItem.id == collageItem2.id
            }
            4 -> (oldItem as Number).toLong() == (newItem as Number).toLong()
            5 -> (oldItem as Number).toInt() == (newItem as Number).toInt()
            6 -> {
                val imageBean = oldItem as ImageBean
                val imageBean2 = newItem as ImageBean
                imageBean.position == imageBean2.position && imageBean.path == imageBean2.path
            }
            7 -> {
                val collageBackground = oldItem as CollageBackground
                val collageBackground2 = newItem as CollageBackground
                collageBackground.previewResId == collageBackground2.previewResId
            }
            // Identity rests entirely on ShareBean's equals.
            8 -> (oldItem as ShareBean) == (newItem as ShareBean)
            9 -> {
                val timedMedia = oldItem as TimedMedia
                val timedMedia2 = newItem as TimedMedia
                // Path and timestamp together identify a timed entry.
                timedMedia.media.path == timedMedia2.media.path && timedMedia.timestamp == timedMedia2.timestamp
            }
            10 -> {
                val editItem = oldItem as EditItem
                val editItem2 = newItem as EditItem
                editItem.type == editItem2.type && editItem.position == editItem2.position
            }
            11 -> {
                val adjustValues = oldItem as AdjustValues
                val adjustValues2 = newItem as AdjustValues
                if (DelegateHolder.isLoggingEnabled()) {
                    var message: String? = null
                    for (delegate in LoggerRegistry.delegates) {
                        if (message == null && DelegateHolder.isLoggingEnabled()) {
                            message = "FilterItemAdapter areItemsTheSame: "
                        }
                        // 3 is the debug priority
                        delegate.log(3, message, null)
                    }
                }
                adjustValues.filterId == adjustValues2.filterId
            }
            // Identity rests entirely on HelpItem's equals.
            12 -> (oldItem as HelpItem) == (newItem as HelpItem)
            else -> {
                val selectionEntry = oldItem as SelectionEntry
                val selectionEntry2 = newItem as SelectionEntry
                // Selection is part of identity, so toggling selected is reported as a removal
                // plus an insertion rather than a change to the same row.
                selectionEntry.item?.id == selectionEntry2.item?.id && selectionEntry.selected == selectionEntry2.selected
            }
        }
    }
}
