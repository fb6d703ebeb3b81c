/*
 * Drives a lock screen whose content is a gesture pad (kind 0) or a PIN pad (kind 1), chosen by
 * the constructor. Each pad keeps a PasswordStep status. It starts at PASSWORD_VERIFY or
 * PASSWORD_SET from the passwordType read off B_2.c, is recomputed by onReady and is reset to
 * PASSWORD_SET by onRelease. After each change, the matching update method rewrites the pad's two
 * text lines. Pad input and outside events both go to an ActionDispatcher built with id 8 or 9 and
 * this presenter.
 */
package app.lock2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.ActionDispatcher
import app.contextutil.ConvertHelper
import app.lock.LockStatus
import app.lock.PasswordStep
import app.pinlock.PinLockLayout
import app.util.ValueCallback
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.lock.LockActivity
import lock.LockIntHandler
import lock.LockOptionAction

/**
 * Lock screen presenter; kind 0 drives a [GestureLockLayout], kind 1 a [PinLockLayout].
 */
class LockPresenter : ConvertHelper {

    var pendingPassword: String? = null
    var errorCount = 0
    /**
     * 0 for the gesture pad and 1 for the PIN pad. It is fixed by the constructor and picks the
     * branch in every override.
     */
    val kind: Int
    val activity: LockActivity
    val onUnlock: Function0<Any?>
    val onCancel: Function0<Any?>
    val lockListener: ValueCallback
    /**
     * A GestureLockLayout or a PinLockLayout, matching kind. The update methods cast it, so
     * calling the other kind's update method throws ClassCastException.
     */
    val contentView: ConstraintLayout
    var status: PasswordStep

    constructor(
        activity: LockActivity,
        onUnlock: LockOptionAction,
        onCancel: LockOptionAction,
        lockListener: LockIntHandler
    ) : super() {
        kind = 0
        this.activity = activity
        this.onUnlock = onUnlock
        this.onCancel = onCancel
        this.lockListener = lockListener
        contentView = GestureLockLayout(activity, null)
        val passwordMode = B_2.c.passwordType as LockStatus
        // NO_PASSWORD or ONLY_PIN_PASSWORD start the gesture flow at PASSWORD_SET; any other
        // passwordType starts at PASSWORD_VERIFY.
        status = if (passwordMode !== LockStatus.NO_PASSWORD && passwordMode !== LockStatus.ONLY_PIN_PASSWORD) {
            PasswordStep.PASSWORD_VERIFY
        } else {
            PasswordStep.PASSWORD_SET
        }
        (contentView as GestureLockLayout).inputCompleteListener = ActionDispatcher(8, this)
        updatePasswordTitles()
    }

    constructor(
        activity: LockActivity,
        onUnlock: LockOptionAction,
        onCancel: LockOptionAction,
        lockListener: LockIntHandler,
        marker: Byte
    ) : super() {
        kind = 1
        this.activity = activity
        this.onUnlock = onUnlock
        this.onCancel = onCancel
        this.lockListener = lockListener
        contentView = PinLockLayout(activity, null)
        val passwordMode = B_2.c.passwordType as LockStatus
        // For the PIN flow, ONLY_GESTURE_PASSWORD takes the place of ONLY_PIN_PASSWORD in the
        // PASSWORD_SET test.
        status = if (passwordMode !== LockStatus.NO_PASSWORD && passwordMode !== LockStatus.ONLY_GESTURE_PASSWORD) {
            PasswordStep.PASSWORD_VERIFY
        } else {
            PasswordStep.PASSWORD_SET
        }
        (contentView as PinLockLayout).inputCompleteListener = ActionDispatcher(9, this)
        updatePinTitles()
    }

    override fun getPresenter(): PasswordStep {
        when (kind) {
            0 -> return status
            else -> return status
        }
    }

    override fun onReady() {
        when (kind) {
            0 -> {
                // Only the gesture branch clears errorCount; the PIN branch leaves it unchanged.
                errorCount = 0
                val passwordMode = B_2.c.passwordType as LockStatus
                status = if (passwordMode !== LockStatus.NO_PASSWORD && passwordMode !== LockStatus.ONLY_PIN_PASSWORD) {
                    PasswordStep.PASSWORD_VERIFY
                } else {
                    PasswordStep.PASSWORD_SET
                }
                updatePasswordTitles()
            }
            else -> {
                val passwordMode = B_2.c.passwordType as LockStatus
                status = if (passwordMode !== LockStatus.NO_PASSWORD && passwordMode !== LockStatus.ONLY_GESTURE_PASSWORD) {
                    PasswordStep.PASSWORD_VERIFY
                } else {
                    PasswordStep.PASSWORD_SET
                }
                updatePinTitles()
            }
        }
    }

    override fun onRelease() {
        when (kind) {
            0 -> {
                // Going back to PASSWORD_SET and dropping pendingPassword makes entry start over.
                status = PasswordStep.PASSWORD_SET
                pendingPassword = null
                updatePasswordTitles()
            }
            else -> {
                status = PasswordStep.PASSWORD_SET
                pendingPassword = null
                updatePinTitles()
            }
        }
    }

    fun updatePasswordTitles() {
        (onCancel as LockOptionAction).invoke()
        // Ordinals 0 and 1 share one second-line string, ordinal 2 gets another, and any other
        // ordinal blanks the line.
        val label: String = when (status.ordinal) {
            0, 1 -> {
                activity.getString(2131952458)
            }
            2 -> {
                activity.getString(2131951898)
            }
            else -> ""
        }

        // Each of ordinals 0, 1 and 2 has its own first-line string. The line is made visible even
        // when its text is empty.
        val textLabel = when (status.ordinal) {
            0 -> activity.getString(2131952455)
            1 -> activity.getString(2131952456)
            2 -> activity.getString(2131951896)
            else -> ""
        }

        val layout = contentView as GestureLockLayout
        layout.binding.secondText.text = label
        layout.binding.firstText.visibility = View.VISIBLE
        layout.binding.firstText.text = textLabel
    }

    fun updatePinTitles() {
        (onCancel as LockOptionAction).invoke()
        val label: String = when (status.ordinal) {
            0, 1 -> {
                activity.getString(2131952458)
            }
            2 -> {
                activity.getString(2131951898)
            }
            else -> ""
        }

        // Uses the same ordinal scheme as the gesture titles, but with other first-line strings
        // for ordinals 0 to 2.
        val textLabel = when (status.ordinal) {
            0 -> activity.getString(2131952459)
            1 -> activity.getString(2131952460)
            2 -> activity.getString(2131951897)
            else -> ""
        }

        val layout = contentView as PinLockLayout
        layout.binding.mValueText.text = label
        layout.binding.mNameText.visibility = View.VISIBLE
        layout.binding.mNameText.text = textLabel
        // Entered digits are dropped on every title change, so digits never carry over into a new
        // step. refresh is then called on the layout.
        layout.inputDigits.clear()
        layout.refresh()
    }

    /** An entry handed in from outside goes the same way as one typed on the pad. */
    override fun onEvent(event: String) {
        // Builds a new dispatcher on each call, using the same id as pad input: 8 or 9 depending
        // on kind.
        ActionDispatcher(if (kind == 0) 8 else 9, this).invoke(event)
    }

    override fun getState(): Any = contentView

    /** The lock screen's helper click: the pad re-reads the passwords set, as after a lock menu action. */
    override fun convert() = onReady()
}
