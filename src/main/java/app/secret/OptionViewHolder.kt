/*
 * Holds the header row's controls, built from four views of the option layout plus an
 * ActionDispatcher tied to the adapter; the adapter sets their edit mode on bind.
 */
package app.secret

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionDispatcher
import app.splash.AnimatedView

class OptionViewHolder(adapter: SecretMediaAdapter, view: View) : RecyclerView.ViewHolder(view) {

    val controls: AnimatedView = AnimatedView(
        view.findViewById(R.id.optionLayout2),
        view.findViewById(R.id.optionBgView),
        view.findViewById(R.id.optionLayout),
        view.findViewById(R.id.spinnerLayout),
        ActionDispatcher(19, adapter))
}
