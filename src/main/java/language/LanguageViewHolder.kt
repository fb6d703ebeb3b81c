/*
 * Holds one row of the language list and colours it to show whether its option is the adapter's
 * current selection.
 */
package language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTwoTextBinding
import app.choose.ui.ClickHandler
import com.google.android.gms.internal.play_billing.B_2

class LanguageViewHolder(
    val adapter: LanguageAdapter,
    val binding: ImageTwoTextBinding
) : RecyclerView.ViewHolder(binding.root) {
    var language: LanguageOption? = null

    init {
        itemView.setOnClickListener(ClickHandler(this, 3, adapter))
    }

    /**
     * Selected rows get the theme colour and a visible image. Other rows get the attribute colour
     * from B_2.k and an INVISIBLE image, which keeps its space.
     */
    fun updateSelection() {
        val isSelected = adapter.selectedLanguage == language
        val color = if (isSelected) {
            adapter.context.getColor(R.color.main_theme_color)
        } else {
            B_2.k(adapter.context, R.attr.imcTitleColor)
        }
        binding.secondText.setTextColor(color)
        binding.firstText.setTextColor(color)
        binding.imageView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
