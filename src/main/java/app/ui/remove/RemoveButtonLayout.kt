package app.ui.remove

import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.folder.medialist.ActionClickListener
import app.binding.TextBinding
import app.core.base.BaseActivity
import com.google.android.gms.internal.play_billing.B_2

class RemoveButtonLayout(context: BaseActivity) :
    RelativeLayout(context) {
    var host: BaseActivity? = null
    val binding: TextBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.banner_self, null, false)

    init {
        addView(binding.root)
        // Clicks before host is assigned do nothing, because host starts null.
        B_2.E(binding.titleText, 100L, ActionClickListener(1, this))
    }
}
