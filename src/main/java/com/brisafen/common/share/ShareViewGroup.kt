/*
 * Shows ShareTarget.ALL as a horizontally scrolling row through an ItemAdapter whose clicks go to
 * ActionDispatcher(7, this). When the view is disabled it is dimmed so it looks inactive.
 */
package com.brisafen.common.share

import app.action.ActionDispatcher
import app.list.ItemAdapter
import app.list.ShareTarget
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShareViewGroup(
        context: Context,
        attrs: AttributeSet?
    ): RecyclerView(context, attrs, 0) {

    var shareIntercept: ((Any?) -> Any?)? = null

    init {
        val adapter = ItemAdapter(ActionDispatcher(7, this))
        this.setAdapter(adapter)
        this.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        adapter.submitList(ShareTarget.ALL)
    }

    /**
     * A disabled view drops to 40% alpha, and enabling it restores full opacity.
     */
    override fun setEnabled(flag: Boolean) {
        super.setEnabled(flag)
        alpha = if (flag) {
            1f
        } else {
            0.4f
        }
    }
}
