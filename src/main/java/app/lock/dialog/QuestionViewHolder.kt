package app.lock.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.play_billing.B_2

class QuestionViewHolder(
        val adapter: QuestionAdapter,
        itemView: View) : RecyclerView.ViewHolder(itemView) {

    val questionText = itemView.findViewById<TextView>(R.id.text_question)

    /**
     * Holds the raw question string, not the numbered display text.
     */
    var selectedQuestion: String? = null

    init {
        // Debounced click on the whole row
        B_2.E(itemView, 100L) {
            // The receiver (the question list's ActionDispatcher) gets the raw question string.
            (adapter.listener as ((Any?) -> Any?)?)?.invoke(selectedQuestion)
        }
    }
}
