package app.task3

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.brisafen.secret.R
import com.google.android.gms.internal.play_billing.B_2
import ui.binding.AbstractProfileBinding

/**
 * One name the code gives to several small holders: the vault-entrance guide that the home screens
 * show once (built on an activity), the label and running animator of a hint animation, and the
 * four parts that TaggedHolder hands out.
 */
class LabelHolder() {
    var activity: Activity? = null
    var label: Any? = null
    var animator: Any? = null
    var application: Any? = null
    var config: Any? = null
    var consent: Any? = null
    var component: Any? = null
    private var dialog: Dialog? = null

    constructor(activity: Activity) : this() {
        this.activity = activity
    }

    constructor(application: Any?, config: Any?, consent: Any?, component: Any?) : this() {
        this.application = application
        this.config = config
        this.consent = consent
        this.component = component
    }

    /** Shows the guide (secret_enter_hide_dialog); either button closes it. */
    fun show() {
        val activity = activity ?: return
        val guide = dialog ?: Dialog(activity).also { dialog ->
            val binding = DataBindingUtil.inflate<AbstractProfileBinding>(
                LayoutInflater.from(activity), R.layout.secret_enter_hide_dialog, null, false)
            dialog.setContentView(binding.root)
            B_2.E(binding.okButton, 100L) { dialog.dismiss() }
            B_2.E(binding.cancelButton, 100L) { dialog.dismiss() }
            this.dialog = dialog
        }
        guide.show()
    }

    fun showGuide() = show()
}
