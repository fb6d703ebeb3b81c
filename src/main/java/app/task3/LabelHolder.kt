package app.task3

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brisafen.secret.R
import com.bumptech.glide.d_2
import com.google.android.gms.internal.play_billing.B_2
import ui.binding.AbstractProfileBinding

/**
 * One name the code gives to several small holders: the vault-entrance guide that the home screens
 * lay over their content once (built on an activity), the label and running animator of a hint animation, and the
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

    constructor(activity: Activity) : this() {
        this.activity = activity
    }

    constructor(application: Any?, config: Any?, consent: Any?, component: Any?) : this() {
        this.application = application
        this.config = config
        this.consent = consent
        this.component = component
    }

    /** The guide (secret_enter_hide_dialog), laid over the activity's content; null until first shown. */
    var view: View? = null

    /** Lays the guide over the activity's content; either button takes it away again. */
    fun show() {
        val activity = activity ?: return
        val guide = view ?: DataBindingUtil.inflate<AbstractProfileBinding>(
            LayoutInflater.from(activity), R.layout.secret_enter_hide_dialog, null, false
        ).let { binding ->
            B_2.E(binding.okButton, 100L) { d_2.D(binding.root) }
            B_2.E(binding.cancelButton, 100L) { d_2.D(binding.root) }
            binding.root
        }
        view = guide
        d_2.a(activity.findViewById(android.R.id.content), guide)
    }

    fun showGuide() = show()

    // TaskInvoker kind 21 runs this; no screen in this tree builds that task.
    /** Lays the guide over the activity again, as show does. */
    fun refresh() = show()
    /**
     * The place label that the gallery shows as a photo's title (MediaDateCoroutine). The source
     * of those labels is not in this tree, so no label is known and the title falls back to the
     * date.
     */
    fun formatLabel(media: com.brisafen.common.media.data.MediaData, full: Boolean): String? = null

    companion object {
        /** The label holder MediaDateCoroutine asks; none is set up, so it stays null. */
        @JvmField
        var instance: LabelHolder? = null
    }
}
