/*
 * One click listener is shared by several lists, and `type` decides how `target` and `data` are
 * cast and what happens. Type 0 toggles the chosen help item in a CollageItemAdapter, 1 switches a
 * collage border, 2 hands a folder to the home adapter's listener, and any other value selects a
 * language. Each caller must pair its type with the matching target and data classes, or the casts
 * throw ClassCastException.
 */
package app.choose.ui

import android.os.Bundle
import android.view.View
import app.collage.CollageItemAdapter
import app.collage2.BorderState
import app.collage2.CollageItemHolder
import app.core.firebase.AndroidUtils
import app.home.HomeAdapter
import app.logging.LoggerRegistry
import app.question.HelpItem
import app.template.CollageConfig
import com.google.android.gms.internal.ads.m3_2
import com.brisafen.common.media.data.FolderData
import com.callevex.collage.CollageActivity
import language.LanguageAdapter
import language.LanguageViewHolder
import app.analytics.EventLogger

class ClickHandler(
    private val target: Any,
    private val type: Int,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as ChooseHolder).item?.let {
                    val bundle = Bundle().apply {
                        putString("type", it.id)
                    }
                    EventLogger.logEvent("help_click_item", bundle, LoggerRegistry.root)
                    AndroidUtils.analytics?.logEvent("help_click_item", bundle)
                    val chooseAdapter = data as CollageItemAdapter

                    if (LoggerRegistry.root.isLoggable()) {
                        var message: String? = null
                        for (tree in LoggerRegistry.trees) {
                            if (message == null && tree.isLoggable()) {
                                message = "setChooseQuestion: chooseQuestionBean: $it"
                            }
                            tree.log(3, message, null)
                        }
                    }
                    val oldItem = chooseAdapter.selected as HelpItem?
                    val holders = chooseAdapter.holders

                    // Every holder showing the old selection is unchecked first, and then the
                    // selection toggles. Clicking A while A is chosen leaves nothing chosen.
                    // Clicking B instead unchecks A and checks every holder bound to B.
                    if (oldItem != null)
                        holders.forEach { holder ->
                            (holder as ChooseHolder).apply {
                                if (this.item == oldItem) setChosen(false)
                            }
                        }

                    if (chooseAdapter.selected as HelpItem? == it)
                        chooseAdapter.selected = null
                    else {
                        chooseAdapter.selected = it
                        holders.forEach { holder ->
                            (holder as ChooseHolder).apply {
                                if (this.item == it) setChosen(true)
                            }
                        }
                    }
                }

            }

            1 -> {
                val helper = target as m3_2
                val selected = helper.d as BorderState
                val holder = data as CollageItemHolder

                // Runs only when the row's BorderState differs by identity from the one held on
                // the helper, so tapping the current border does nothing. When the config is
                // locked, the click goes to onLockedSelected and the new border is not stored.
                if (selected !== holder.activity) {
                    if ((helper.c as CollageConfig).isLocked()) {
                        (helper.a as CollageActivity).onLockedSelected()
                    } else {
                        val border = holder.activity
                        helper.d = border
                        helper.c(border)
                    }
                    helper.a()
                }
            }

            2 -> {
                (target as HomeAdapter).listener.invoke(data as FolderData)
            }

            else -> {
                val language = (target as LanguageViewHolder).language
                val adapter = data as LanguageAdapter
                // A null language keeps the previous selection, but every holder still refreshes
                // its selection state.
                if (language != null) {
                    adapter.selectedLanguage = language
                }
                adapter.holders.forEach { holder ->
                    holder.updateSelection()
                }
            }
        }

    }
}
