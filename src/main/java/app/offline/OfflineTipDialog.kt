package app.offline

import android.app.Dialog
import android.os.Bundle
import app.core.base.BaseActivity
import app.core.dialog.PremiumDialog
import com.brisafen.common.R
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2

/**
 * offline_tip_dialog, shown to a free user who has stayed offline past the limit. The close image
 * dismisses it; the premium panel opens the premium dialog, which lifts the limit.
 */
class OfflineTipDialog(val activity: BaseActivity) : Dialog(activity, R.style.dismissDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.offline_tip_dialog)
        B_2.E(findViewById(R.id.icon_view), 100L) { dismiss() }
        B_2.E(findViewById(R.id.top_layout), 100L) {
            dismiss()
            C1_2.q(PremiumDialog(activity, "Offline"))
        }
    }
}
