/*
 * Shows the hidden folders in a three-column grid and lets the user pick one of them, with an
 * action button that is enabled only while a folder is selected. Both onBaseCreate and onStart
 * call setupContent, but the initialized flag makes its body run once, and only after
 * isNotWelcome() returns true; a call that fails that check leaves setup to a later onStart. Setup
 * reads the intent extras, builds the adapter, wires the click callbacks and observes the view
 * model's liveFolders. refreshFolders filters the view model's folders into the adapter and
 * preselects the first one, and updateActionState then sets the button from that selection. The
 * shared finishOnResume flag closes the activity on its next onResume; it is reset on create and
 * destroy.
 */
package com.brisafen.secret.ui.selected

import app.album.ui.FolderAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.splash.R
import base.BaseActivity
import com.bumptech.glide.d_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.media.data.FolderData
import secret.folder.SecretFolderClickCallback
import app.media.action.MediaListLog
import ui.binding.AbstractListBinding
import app.dialogs.ConfirmDialog
import app.removebg.handlers.FunctionObserver
import secret.folder.FolderSelectViewModel
import app.secret.folder.SecretActionRunner
import secret.folder.SecretFolderSelectCallback
import app.album.listener.FolderSpanSizeLookup
import logging.LoggerRegistry
import app.media.FolderType
import tips.TipPrefs

/**
 * 单选隐藏文件夹
 */
class SecretFolderSelectActivity : BaseActivity() {

    /**
     * Created on first use; its result is cast to FolderSelectViewModel wherever it is used.
     */
    val viewModel by lazy { androidx.lifecycle.ViewModelProvider(this)[FolderSelectViewModel::class.java] }

    /**
     * init control flag
     */
    private var initialized = false

    /**
     * Read from the "result_code_tag" extra; it stays 0 when the extra is absent.
     */
    var resultCode = 0

    /**
     * Id of the folder that refreshFolders leaves out of the list; when it is null, no folder with
     * a non-null id is excluded.
     */
    private var excludeFolderId: String? = null
    @JvmField
    var adapter: FolderAdapter? = null

    var dialog: ConfirmDialog? = null

    var binding: AbstractListBinding? = null

    /**
     * Text from TITLE_TEXT_TAG, shown in footerText.
     */
    private var titleText: String? = null

    /**
     * Text from BTN_TEXT_TAG, shown on emptyText, which acts as the action button whose enabled
     * state updateActionState controls.
     */
    private var btnText: String? = null
    /**
     * Read from HIDE_TAG and passed to the FolderAdapter constructor.
     */
    private var hideEnabled: Boolean = false
    /**
     * show delete option
     */
    private var showDelete: Boolean = false

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        super.onBaseCreate(savedInstanceState)
        val color = B_2.k(this, R.attr.colorBackground)
        applyBarColors(color, color)

        // Clears the shared flag so a value left by an earlier screen does not close this instance
        // on its first onResume.
        finishOnResume = false
        binding = DataBindingUtil.setContentView(this, R.layout.secret_folder_selected_activity)
        binding?.emptyContainer?.let {
            d_2.F(it, this)
        }

        setupContent()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupContent() {
        if (isNotWelcome()) {
            if (!initialized) {
                initialized = true
                val intent = intent
                resultCode = intent.getIntExtra("result_code_tag", 0)
                excludeFolderId = intent.getStringExtra(EXCLUDE_TAG)
                titleText = intent.getStringExtra(TITLE_TEXT_TAG)
                btnText = intent.getStringExtra(BTN_TEXT_TAG)
                hideEnabled = intent.getBooleanExtra(HIDE_TAG, false)
                showDelete = intent.getBooleanExtra(SHOW_DELETE_TAG, false)

                binding?.apply {
                    footerText.text = titleText
                    emptyText.text = btnText
                    // Both callbacks get this activity and tag 0.
                    adapter = FolderAdapter(this@SecretFolderSelectActivity,
                            hideEnabled, SecretFolderSelectCallback(this@SecretFolderSelectActivity, 0),
                            SecretFolderClickCallback(this@SecretFolderSelectActivity, 0))
                    itemList.adapter = adapter
                    // Uses three spans per row, and FolderSpanSizeLookup decides how many spans
                    // each item takes.
                    itemList.layoutManager = GridLayoutManager(this@SecretFolderSelectActivity, 3).apply {
                        spanSizeLookup = FolderSpanSizeLookup(this@SecretFolderSelectActivity, 1)
                    }
                    // The info bar shows only when SHOW_DELETE_TAG was true and TipPrefs.count()
                    // is below 1: a count of 0 shows it, and a count of 1 hides it.
                    infoBar.visibility = if (showDelete && TipPrefs.count() < 1) View.VISIBLE else View.GONE
                    // Runs before updateActionState so that the preselected first folder is
                    // already set when the button state is computed.
                    refreshFolders()
                    updateActionState()
                }

                binding?.let {
                    // Each view gets its own callback tag: 1 for the action button, 3 for the
                    // avatar and 2 for the back icon.
                    B_2.E(it.emptyText, 100L, SecretFolderClickCallback(this, 1))
                    B_2.E(it.avatarImage, 100L, SecretFolderClickCallback(this, 3))
                    B_2.E(it.backIcon, 100L, SecretFolderClickCallback(this, 2))

                    (viewModel as FolderSelectViewModel).liveFolders.observe(this,
                            FunctionObserver(12, SecretFolderSelectCallback(this, 1)))
                }
            }
        }
    }

    /**
     * Does nothing while the adapter or binding is null. Otherwise the button is enabled with
     * white text when a folder is selected, and disabled with text2Color when none is.
     */
    fun updateActionState() {
        adapter?.let {
            binding?.emptyText?.apply {
                val hasSelect = it.selectedFolder != null
                this.isEnabled = hasSelect

                if (hasSelect) {
                    setTextColor(Color.WHITE)
                } else {
                    setTextColor(getColor(R.color.text2Color))
                }
            }
        }
    }

    /**
     * 请求列表数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshFolders() {
        // When the view model has no list yet, folders stays null, and only the log entry below is
        // written.
        var folders: List<FolderData>? = (viewModel as FolderSelectViewModel).folders

        if (folders != null) {
            // Example: folders SECRET "a", SECRET_DEFAULT "b" and a folder of another type, with
            // excludeFolderId "a", filter down to just "b".
            folders = folders.filter {
                //只保留隐藏文件夹，排除自身文件夹
                try {
                    (it.folderType == FolderType.SECRET || it.folderType == FolderType.SECRET_DEFAULT)
                            && it.folderId != excludeFolderId
                } catch (e: Throwable) {
                    // A folder whose check throws is dropped from the result rather than ending
                    // the refresh.
                    B_2.d(e)
                    false
                }
            }
        }

        LoggerRegistry.debug(MediaListLog(28, folders))

        if (folders != null) {
            adapter?.let { adt ->
                val list = ArrayList(folders)
                adt.folders = ArrayList(list)
                // A selection that already exists is kept across refreshes; with an empty list,
                // getOrNull leaves it null, so the button stays disabled.
                if (adt.selectedFolder == null) {
                    adt.selectedFolder = list.getOrNull(0)
                }
                adt.notifyDataSetChanged()
            }
        }
    }

    /**
     * Another screen can set the shared finishOnResume flag so this activity closes when the user
     * comes back to it.
     */
    override fun onResume() {
        super.onResume()
        if (finishOnResume) {
            finish()
        }
    }

    override fun onBaseDestroy() {
        super.onBaseDestroy()
        finishOnResume = false
    }

    /**
     * Retries setup on each start; it has no effect once initialized is true.
     */
    override fun onStart() {
        super.onStart()
        setupContent()
    }

    companion object {
        @JvmField
        var finishOnResume = false

        /**
         * Intent extra keys that setupContent reads.
         */
        const val TITLE_TEXT_TAG = "title_text_tag"
        const val BTN_TEXT_TAG = "btn_text_tag"
        const val EXCLUDE_TAG = "exclude_tag"
        const val HIDE_TAG = "hide_tag"
        const val SHOW_DELETE_TAG = "show_delete_tag"
    }
}
