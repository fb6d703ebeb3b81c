package app.ui.remove

import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.folder.medialist.ActionClickListener
import app.binding.TextBinding
import app.core.base.BaseActivity
import com.google.android.gms.internal.play_billing.B_2

// The button under the name the click uses
private val TextBinding.tvRemoveBtn get() = titleText

class RemoveButtonLayout(context: BaseActivity) :
    RelativeLayout(context) {
    var host: BaseActivity? = null
    val binding: TextBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.banner_self, null, false)

    init {
        addView(binding.root)
        B_2.E(binding.tvRemoveBtn, 100L) {
            // Clicks before host is assigned do nothing, because host starts null.
            host?.onRemoveBackgroundClicked()
        }
    }

    // The click's action: ActionClickListener kind 1 opens the premium screen for the host
    private fun BaseActivity.onRemoveBackgroundClicked() = ActionClickListener(1, this@RemoveButtonLayout).onClick(binding.tvRemoveBtn)
}
