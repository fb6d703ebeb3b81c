/*
 * Holds the views of one help row in a CollageItemAdapter list and shows whether that row's
 * HelpItem is the chosen one. A click on the add-block button goes to a type-0 ClickHandler, which
 * reads `item` and calls setChosen on this holder and its siblings to move the selection.
 */
package app.choose.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.collage.CollageItemAdapter
import app.logging.LoggerRegistry
import app.question.HelpItem
import com.google.android.gms.internal.play_billing.B_2
import frame.view.check.CheckImageView

class ChooseHolder(
    val adapter: CollageItemAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val rootView = itemView

    val iconView = itemView.findViewById<ImageView>(R.id.question_icon)

    val nameView = itemView.findViewById<TextView>(R.id.question_title)

    private val checkView = itemView.findViewById<CheckImageView>(R.id.aspect_checkbox)

    private val layout = itemView.findViewById<ConstraintLayout>(R.id.layout)

    val textView1 = itemView.findViewById<TextView>(R.id.aspect_header)

    val textView2 = itemView.findViewById<TextView>(R.id.aspect_line1)

    val textView3 = itemView.findViewById<TextView>(R.id.aspect_line2)

    val textView4 = itemView.findViewById<TextView>(R.id.aspect_line3)

    val textView5 = itemView.findViewById<TextView>(R.id.aspect_line4)


    /**
     * Set when the row is bound. The type-0 ClickHandler compares it with the adapter's selection,
     * so a holder whose item is null is never marked as chosen.
     */
    var item: HelpItem? = null

    init {
        B_2.E(
            itemView.findViewById<ConstraintLayout>(R.id.button_add_block),
            100L,
            ClickHandler(this, 0, adapter)
        )
    }

    /**
     * Logs the new state at level 3 to each tree, building the text once. It then drives both the
     * layout visibility and the check mark from the same flag, so the two stay in step.
     */
    fun setChosen(b: Boolean) {
        if (LoggerRegistry.root.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null && tree.isLoggable()) {
                    message = "setChooseState: isChoose: $b"
                }
                tree.log(3, message, null)
            }
        }
        layout.visibility = B_2.M(b)
        checkView.setCheck(b)
    }

}
