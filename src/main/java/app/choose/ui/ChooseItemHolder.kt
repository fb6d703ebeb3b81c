/*
 * Row holder for a ChooseItem in a QuestionAdapter list. A click goes to a type-29
 * ClickDispatcher, and bindState repaints the row from the adapter's selection set.
 */
package app.choose.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickDispatcher
import app.lock.dialog.QuestionAdapter
import app.question.ChooseItem
import com.google.android.gms.internal.play_billing.B_2
import java.util.HashSet

class ChooseItemHolder(
    private val adapter: QuestionAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val rootView = itemView

    val titleView = itemView.findViewById<TextView>(R.id.aspect_content)

    var item: ChooseItem? = null

    init {
        B_2.E(itemView, 0L, ClickDispatcher(this, 29, adapter))
    }

    /**
     * The adapter's listener is read as the set of selected items. A member gets white text on the
     * selected drawable, and anything else gets black text on rectangle_question. A listener that
     * is not a HashSet throws ClassCastException.
     */
    fun bindState() {
        val questionType = adapter.listener as HashSet<*>
        val chosen = item

        val selected = questionType.contains(chosen)
        val textColor = if (selected) Color.WHITE else Color.BLACK
        titleView.setTextColor(textColor)
        val bg = if (selected) R.drawable.rectangle_choose_item_selected
        else R.drawable.rectangle_question
        rootView.setBackgroundResource(bg)
    }

}
