package tasks

import com.brisafen.secret.ui.view.SecretTouchView

/** A debug line with the fractions the vault's floating add button keeps, built only when logged. */
class StateLogSupplier(val kind: Int, val view: SecretTouchView) : () -> Any? {
    override fun invoke(): Any? = "moveToPosition: xPercent: ${view.xPercent}, yPercent: ${view.yPercent}"
}
