package lock

import app.databinding.ItemHeaderBinding
import app.lock2.LockPresenter
import com.brisafen.lock.LockActivity
import com.google.android.gms.internal.play_billing.B_2
import model.LockStatus

/**
 * Puts the gesture pad (layout 0) or the PIN pad (layout 1) of the lock screen into its container
 * and switches between them.
 */
class LockSwitchHelper(@JvmField val host: LockActivity, private val binding: ItemHeaderBinding) {

    /** 0 shows the gesture pad, 1 the PIN pad. */
    var layoutId = if (B_2.c.passwordType == LockStatus.ONLY_PIN_PASSWORD) 1 else 0
        private set

    /** The presenter of the pad on screen. */
    var convertHelper: LockPresenter? = null
        private set

    @JvmField
    val primaryView: LockPresenter? =
        LockPresenter(host, LockOptionAction(this, 3), LockOptionAction(this, 2), LockIntHandler(this, 1))

    @JvmField
    val secondaryView: LockPresenter? =
        LockPresenter(host, LockOptionAction(this, 1), LockOptionAction(this, 0), LockIntHandler(this, 0), 0)

    init {
        refreshLayout()
    }

    fun switchTo(layout: Int) {
        layoutId = layout
        refreshLayout()
    }

    /** Shows the pad of layoutId, re-reading the passwords set. */
    fun refreshLayout() {
        val presenter = (if (layoutId == 1) secondaryView else primaryView) ?: return
        convertHelper = presenter
        binding.leftContainer.removeAllViews()
        binding.leftContainer.addView(presenter.contentView)
        presenter.onReady()
    }

    /** Called whenever a pad's texts change: the entries of the more menu follow the passwords set. */
    fun reset() {
        if (convertHelper != null) host.updateMoreVisibility()
    }
}
