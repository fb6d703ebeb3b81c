/*
 * Handles clicks whose host, data, holder and extra arguments are loosely typed and cast according
 * to kind. Kind 0 opens a drop-down of unused security question types under a question's name and
 * swaps the arrow icon while it is open; ThemeIconDismissListener swaps it back on dismiss. The
 * other kinds serve media grids in several adapters. In edit mode a click toggles the item in the
 * adapter's selected set and refreshes the holder; otherwise it passes the item and the full list
 * to the adapter's callback. A kind paired with arguments of the wrong types throws
 * ClassCastException when clicked.
 */
package app.lock.listeners

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.folder.medialist.MediaListAdapter
import app.home.album.AlbumLoadState as MediaListMode
import app.folder.medialist.MediaViewHolder
import app.home.album.AlbumLoadState
import app.home.album.MediaAdapter
import app.home.album.MediaViewHolder as AlbumMediaViewHolder
import app.media.actions.MediaActionLambda
import app.medialist.MediaItemViewHolder
import app.home.album.AlbumLoadState as ViewMode
import app.secret.MediaViewHolder as SecretMediaViewHolder
import app.secret.SecretMediaAdapter
import app.secret.listeners.SecretPageMode
import home.HomeItemBean
import com.brisafen.common.media.data.MediaData
import com.brisafen.lock.LockSecurityActivity
import com.brisafen.user.bean.SecurityQuestion
import lambdas.LogMessage as ItemLogMessage
import lambdas.LogMessage
import logging.LoggerRegistry
import security.SecurityQuestionTypes
import ui.popup.FileActionPopup
import app.core.firebase.AndroidUtils
import analytics.EventLogger

/**
 * For kind 0, host is the activity, data the name TextView, holder the arrow ImageView and extra
 * the SecurityQuestion; for the other kinds, host is the adapter, data the MediaData, holder the
 * view holder and extra the HomeItemBean.
 */
class SelectionClickListener(
    private val host: Any?,
    private val data: Any?,
    private val holder: Any?,
    private val extra: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                EventLogger.logEvent("security_question_click_name", null, LoggerRegistry.logger)
                AndroidUtils.analytics?.let { it.logEvent("security_question_click_name", null) }
                val currentValue = data as TextView
                val arrowIcon = holder as ImageView
                val activity = host as LockSecurityActivity
                // Offer only the question types that have not been chosen yet
                val availableOptions = ArrayList<Any?>()
                // A type is left out if any question already has it; for example, with types A, B
                // and C and questions using A and B, only C is offered.
                for (type in SecurityQuestionTypes.types) {
                    if (activity.questions.none { it.getType() == type }) {
                        availableOptions.add(type)
                    }
                }
                val actionLambda = MediaActionLambda(extra as SecurityQuestion, currentValue, activity, 1)
                val popup = FileActionPopup(activity, availableOptions, actionLambda)
                // The popup is kept on the activity, and it is shown through that field rather
                // than through the local.
                activity.popupWindow = popup
                popup.setOnDismissListener(ThemeIconDismissListener(arrowIcon, activity))
                // The arrow drawable comes from a theme attribute, so it follows the current
                // theme.
                arrowIcon.setImageResource(resolveThemeAttribute(activity, 2130969309))
                // The drop-down opens under the clicked view, shifted down by a dimension resource
                // that is truncated to whole pixels.
                activity.popupWindow?.showAsDropDown(view, 0, activity.resources.getDimension(2131166626).toInt())
            }
            1 -> {
                val holder = holder as SecretMediaViewHolder
                val item = extra as HomeItemBean?
                LoggerRegistry.logger.debug(LogMessage(holder, 16, item))
                val media = data as MediaData
                LoggerRegistry.logger.debug(LogMessage(holder, 17, media))
                val adapter = host as SecretMediaAdapter
                // Edit mode toggles the item: a tap removes it if it is selected and adds it if
                // not. If selectedItems is null nothing changes, but the holder still refreshes.
                if (adapter.mode == SecretPageMode.EDIT) {
                    if (adapter.selectedItems?.contains(media) == true) {
                        adapter.selectedItems?.remove(media)
                    } else {
                        adapter.selectedItems?.add(media)
                    }
                    holder.refreshState()
                } else {
                    // Outside edit mode the click is dropped if the item, the list or the callback
                    // is null.
                    item?.let {
                        adapter.items?.let { list ->
                            adapter.onItemClickListener?.invoke(it, list)
                        }
                    }
                }
            }
            2 -> {
                val holder = holder as MediaViewHolder
                val item = extra as HomeItemBean?
                LoggerRegistry.logger.debug(LogMessage(holder, 23, item))
                val media = data as MediaData
                LoggerRegistry.logger.debug(LogMessage(holder, 24, media))
                val adapter = host as MediaListAdapter
                // Same toggle as kind 1, but for MediaListAdapter, whose mode is checked against
                // AlbumLoadState under an import alias.
                if (adapter.displayMode == MediaListMode.EDIT) {
                    if (adapter.selectedItems?.contains(media) == true) {
                        adapter.selectedItems?.remove(media)
                    } else {
                        adapter.selectedItems?.add(media)
                    }
                    holder.updateSelectionState()
                } else {
                    item?.let {
                        adapter.items?.let { list ->
                            adapter.clickListener?.invoke(it, list)
                        }
                    }
                }
            }
            3 -> {
                val holder = holder as AlbumMediaViewHolder
                val item = extra as HomeItemBean?
                LoggerRegistry.logger.debug(ItemLogMessage(holder, 6, item))
                val media = data as MediaData
                LoggerRegistry.logger.debug(ItemLogMessage(holder, 7, media))
                val adapter = host as MediaAdapter
                // Same toggle for the album MediaAdapter and its own holder type.
                if (adapter.mode == AlbumLoadState.EDIT) {
                    if (adapter.selectedItems?.contains(media) == true) {
                        adapter.selectedItems?.remove(media)
                    } else {
                        adapter.selectedItems?.add(media)
                    }
                    holder.updateCheckState()
                } else {
                    item?.let {
                        adapter.items?.let { list ->
                            adapter.clickListener?.invoke(it, list)
                        }
                    }
                }
            }
            else -> {
                val holder = holder as MediaItemViewHolder
                val item = extra as HomeItemBean?
                LoggerRegistry.logger.debug(ItemLogMessage(holder, 11, item))
                val media = data as MediaData
                LoggerRegistry.logger.debug(ItemLogMessage(holder, 12, media))
                val adapter = host as MediaListAdapter
                // Every kind other than 0 to 3 lands here and is treated as a MediaListAdapter
                // with a MediaItemViewHolder.
                if (adapter.displayMode == ViewMode.EDIT) {
                    if (adapter.selectedItems?.contains(media) == true) {
                        adapter.selectedItems?.remove(media)
                    } else {
                        adapter.selectedItems?.add(media)
                    }
                    holder.updateSelection()
                } else {
                    item?.let {
                        adapter.items?.let { list ->
                            adapter.clickListener?.invoke(it, list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves a theme attribute to the resource it points to; if nothing resolves, the result
     * stays 0, the default in a fresh TypedValue.
     */
    private fun resolveThemeAttribute(activity: LockSecurityActivity, resId: Int): Int {
        val theme: Resources.Theme = activity.theme
        val typedValue = TypedValue()
        theme.resolveAttribute(resId, typedValue, true)
        return typedValue.resourceId
    }
}
