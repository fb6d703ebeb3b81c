/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor. Mode 0 lists security
 * question strings as numbered rows, and QuestionViewHolder passes the picked string to the
 * listener. Mode 1 shows ChooseItems through ChooseItemHolder. The untyped listener and context
 * fields change meaning with the mode, so each override casts them according to viewType. In mode
 * 1 the attach and recycle callbacks keep the set held in context in step with the holders in use.
 */
package app.lock.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionDispatcher
import app.choose.model.ChooseItem
import app.choose.ui.ChooseItemHolder
import security.SecurityQuestionTypes

class QuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var questions: ArrayList<*>? = null
    // The question list's ActionDispatcher; the chosen ChooseItems for the choose list
    var listener: Any? = null
    // Context of the question list; set of attached holders for the choose list
    var context: Any? = null
    /**
     * Holds 0 for the question list and 1 for the choose list; every override reads it to pick its
     * casts and layouts.
     */
    val viewType: Int

    /**
     * In mode 1, questions must be set before items are counted or bound; nothing is chosen at
     * first.
     */
    constructor()  {
        this.viewType = 1
        this.listener = HashSet<Any?>()
        this.context = HashSet<ChooseItemHolder>()
    }

    constructor(context: Context, questions: ArrayList<*>, listener: ActionDispatcher) : super() {
        this.viewType = 0
        this.questions = questions
        this.listener = listener
        this.context = context
    }

    override fun getItemCount(): Int = when(viewType) {
        // The question constructor always assigns questions, so the assertion holds there; mode 1
        // counts zero until questions is set.
        0 -> questions!!.size
        else -> questions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                val holder = (holder as QuestionViewHolder)
                val question = holder.adapter.questions!![position] as String
                // Rows are numbered from one: position 0 shows "1. " followed by the localized
                // title of the stored string, and the raw string is kept for the click.
                val number = String.format("%d", position + 1)
                val questionString = SecurityQuestionTypes.getTypeTitle(holder.adapter.context as Context, question)
                holder.questionText.text = "$number. $questionString"
                holder.selectedQuestion = question
            }
            else -> {
                val holder = (holder as ChooseItemHolder)
                // getOrNull leaves the holder untouched when the position is past the list or
                // questions is null.
                val item = questions?.getOrNull(position) as ChooseItem?
                item?.let {
                    holder.item = item
                    holder.titleView.setText(item.title)
                    holder.bindState()
                }
            }
        }
    }

    /**
     * The adapter's own mode decides the holder and ignores itemViewType, so every row in one
     * adapter shares a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder = when(viewType) {
        0 -> {
            val itemView = LayoutInflater.from(context as Context).inflate(R.layout.question_choosing_item, parent, false)
            QuestionViewHolder(this, itemView)
        }
        else -> {
            val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_dialog_regular, parent, false)
            ChooseItemHolder(this, itemView)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when(viewType) {
            1 -> {
                val holder:  ChooseItemHolder = holder as ChooseItemHolder
                super.onViewAttachedToWindow(holder)
                // Holders join the set on attach and leave only on recycle, so one that is
                // detached but still cached stays in the set.
                val attachedHolders = context as HashSet<ChooseItemHolder>
                attachedHolders.add(holder)
            }
            else -> super.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when(viewType) {
            1 -> {
                val holder: ChooseItemHolder = holder as ChooseItemHolder
                super.onViewRecycled(holder)
                val attachedHolders = context as HashSet<ChooseItemHolder>
                attachedHolders.remove(holder)
            }
            else -> super.onViewRecycled(holder)
        }
    }
}
