/*
 * Backs a RecyclerView list of language choices. The init block copies LanguageManager's language
 * list and moves the current selection to the front. Each bound row shows an option's label and
 * localized name through a LanguageViewHolder. The holders set tracks the rows that are currently
 * bound: binding adds a holder and recycling removes it.
 */
package language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTwoTextBinding

class LanguageAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as a private copy, so reordering it here leaves LanguageManager's shared list
     * unchanged.
     */
    private val languages: ArrayList<LanguageOption>
    var selectedLanguage: LanguageOption
    val holders = HashSet<LanguageViewHolder>(0)

    init {
        val languageOptions = LanguageManager.languageList.value
        languages = ArrayList(languageOptions)
        selectedLanguage = LanguageManager.resolveSelectedLanguage()
        // The current selection is always listed first
        languages.remove(selectedLanguage)
        // resolveSelectedLanguage returns an entry of that same list, so remove finds it and the
        // count stays the same: [en, fr, de] with fr selected becomes [fr, en, de].
        languages.add(0, selectedLanguage)
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holderRaw: RecyclerView.ViewHolder, position: Int) {
        val holder = holderRaw as LanguageViewHolder
        val language = languages[position]
        holder.language = language
        holder.binding.secondText.text = language.label
        val context = holder.adapter.context
        val string = context.getString(language.nameRes)
        holder.binding.firstText.text = string
        holder.updateSelection()
        holders.add(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ImageTwoTextBinding>(layoutInflater, R.layout.language_layout_item, parent, false)
        return LanguageViewHolder(this, binding)
    }

    override fun onViewRecycled(holderRaw: RecyclerView.ViewHolder) {
        val holder = holderRaw as LanguageViewHolder
        super.onViewRecycled(holder)
        holders.remove(holder)
    }
}
