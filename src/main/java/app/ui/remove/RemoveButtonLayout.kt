package app.ui.remove

import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.TextBinding
import app.core.base.BaseActivity
import com.google.android.gms.internal.play_billing.B_2

class RemoveButtonLayout(context: BaseActivity) :
    RelativeLayout(context) {
    var host: BaseActivity? = null
    val binding: TextBinding =
        TextBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        addView(binding.root)
        B_2.E(binding.tvRemoveBtn, 100L) {
            // Clicks before host is assigned do nothing, because host starts null.
            host?.onRemoveBackgroundClicked()
        }
    }
}
