package com.brisafen.albumhelper

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewRootImpl
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.ItemCardBaseBinding
import app.databinding.ItemHeaderBinding
import app.databinding.ItemListBaseBinding
import app.databinding.SettingsBinding
import app.dialogs.CountdownDialog
import app.home.album.HomeController
import app.listener.PasscodeDialog
import app.lock.dialog.ForgotPasswordDialog
import app.lock.dialog.SecuritySettingsDialog
import app.lock2.GestureLockLayout
import app.pinlock.PinLockLayout
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.lock.EmailChooseActivity
import com.brisafen.lock.LockActivity
import com.brisafen.lock.LockSecurityActivity
import com.brisafen.lock.LockSecurityVerifyActivity
import com.brisafen.lock.R
import com.brisafen.secret.ui.SecretActivity
import com.brisafen.welcome.WelcomeActivity
import com.google.android.gms.internal.play_billing.B_2
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import mail.MailSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The vault lock from the home lock icon: gesture, forced wait, biometric, security questions, recovery mail. */
@RunWith(RobolectricTestRunner::class)
class LockTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    // the app's clicks are debounced by 100 ms, shared by all views
    private fun tap(view: View) {
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        view.performClick()
    }

    private fun home(): HomeActivity {
        Host.storage(true)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
            .also { Host.idle() }
    }

    private fun lock(home: HomeActivity): LockActivity {
        shadowOf(home).clearNextStartedActivities()
        tap((home.navController!!.homeController as HomeController).binding.ivLock)
        return Robolectric.buildActivity(LockActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun header(lock: LockActivity) =
        DataBindingUtil.findBinding<ItemHeaderBinding>(lock.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun keys(b: ItemListBaseBinding) = listOf(b.mFooterText, b.mCountText, b.mHintText, b.mStatusText,
        b.mActionText, b.mSubtitleText, b.mDescText, b.mBadgeText, b.mTitleText, b.mPriceText)

    // the PIN check dialog has the same keys
    private fun keys(b: ItemCardBaseBinding) = listOf(b.mFooterText, b.mCountText, b.mHintText, b.mStatusText,
        b.mActionText, b.mSubtitleText, b.mDescText, b.mBadgeText, b.mTitleText, b.mPriceText)

    private fun type(lock: LockActivity, pin: String) {
        val keys = keys((header(lock).leftContainer.getChildAt(0) as PinLockLayout).binding)
        pin.forEach { tap(keys[it - '0']) }
        Host.idle(300)
    }

    // a pattern drawn over the 3x3 dots (0 top-left ... 8 bottom-right), as a finger does
    private fun draw(lock: LockActivity, vararg dots: Int) {
        val view = (header(lock).leftContainer.getChildAt(0) as GestureLockLayout).binding.gestureView
        val cell = minOf(view.width, view.height) / 3
        fun event(action: Int, dot: Int): MotionEvent {
            val x = (view.width - cell * 3) / 2 + cell * (dot % 3) + cell / 2f
            val y = (view.height - cell * 3) / 2 + cell * (dot / 3) + cell / 2f
            return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)
        }
        dots.forEachIndexed { i, dot -> view.dispatchTouchEvent(event(if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, dot)) }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, dots.last()))
        Host.idle(700)
    }

    private fun menu(lock: LockActivity): SettingsBinding {
        tap(header(lock).rightIcon)
        return (ShadowDialog.getLatestDialog() as SecuritySettingsDialog).binding as SettingsBinding
    }

    // the first unlock asks for a recovery email: an account is picked and confirmed, or the step skipped
    private fun recovery(lock: LockActivity, account: String?) {
        val next = shadowOf(lock).nextStartedActivity
        assertEquals(EmailChooseActivity::class.java.name, next.component?.className)
        val email = Robolectric.buildActivity(EmailChooseActivity::class.java, next).setup().get()
        val picker = shadowOf(email).nextStartedActivityForResult
        if (account != null) {
            shadowOf(email).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account))
            tap(email.binding.value)
        } else tap(email.binding.action)
        shadowOf(lock).receiveResult(next, shadowOf(email).resultCode, shadowOf(email).resultIntent)
        Host.idle(300)
        assertEquals(SecretActivity::class.java.name, shadowOf(lock).nextStartedActivity.component?.className)
    }

    private fun pinLock(home: HomeActivity, pin: String, account: String?) {
        val first = lock(home)
        tap(menu(first).rowNine)
        type(first, pin)
        type(first, pin)
        recovery(first, account)
    }

    // the SMTP server of res/values/lock.xml, on this machine
    private fun mailServer() = GreenMail(ServerSetup(context.resources.getInteger(R.integer.lock_mail_port),
        context.getString(R.string.lock_mail_host), ServerSetup.PROTOCOL_SMTP)).apply { start() }

    private fun toast(): String {
        Host.idle(300)
        return ShadowToast.getLatestToast().view!!.findViewById<TextView>(2131363307).text.toString()
    }

    @Test
    fun aGestureSetAndDrawnAgainUnlocks() {
        val home = home()
        val first = lock(home)
        draw(first, 0, 1, 2, 4)
        draw(first, 0, 1, 2, 4)
        assertEquals("0124", B_2.c.password)
        // skipping the recovery email goes on into the vault
        recovery(first, null)

        val second = lock(home)
        draw(second, 0, 3, 6, 7)
        assertNull(shadowOf(second).nextStartedActivity)
        draw(second, 0, 1, 2, 4)
        assertEquals(EmailChooseActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPinsLeadToTheForcedWait() {
        val home = home()
        pinLock(home, "2580", null)
        val lock = lock(home)
        type(lock, "1111")
        type(lock, "1111")
        // the second wrong PIN offers the ways back in; with nothing else set, the forced clear
        val sheet = ShadowDialog.getLatestDialog() as ForgotPasswordDialog
        tap(sheet.binding.actionText)
        tap((ShadowDialog.getLatestDialog() as CountdownDialog).binding!!.actionText)
        val end = B_2.c.unforcedTime
        assertTrue(end > 0)
        assertEquals(View.VISIBLE, header(lock).subtitleText.visibility)
        // asked again during the wait, it only tells the time left
        type(lock, "1111")
        tap((ShadowDialog.getLatestDialog() as ForgotPasswordDialog).binding.actionText)
        val left = ShadowDialog.getLatestDialog() as CountdownDialog
        assertEquals(lock.getString(R.string.lock_force_clear_left, "47:59:59").take(18), left.message!!.take(18))
        tap(left.binding!!.actionText)
        assertEquals(end, B_2.c.unforcedTime)
        // the countdown's cancel ends the wait; the PIN still holds
        tap(header(lock).subtitleText)
        tap((ShadowDialog.getLatestDialog() as CountdownDialog).binding!!.actionText)
        assertEquals(0L, B_2.c.unforcedTime)
        assertEquals("2580", B_2.c.pin)
    }

    @Test
    fun biometricSwitchedOnUnlocksOnAMatch() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val home = home()
        pinLock(home, "2580", "user@example.com")
        val lock = lock(home)
        // Robolectric adds the window without showing it, so its drawables (the success animation) would
        // wait: shown as on a device
        (lock.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        tap(menu(lock).rowOne)
        // the PIN is asked before the switch
        val check = ShadowDialog.getLatestDialog() as PasscodeDialog
        "2580".forEach { tap(keys(check.binding)[it - '0']) }
        Host.idle(500)
        assertTrue(B_2.c.useBiometric)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Host.idle(1500)
        assertEquals(SecretActivity::class.java.name, shadowOf(lock).nextStartedActivity.component?.className)
        assertTrue(lock.isFinishing)
    }

    @Test
    fun answeredQuestionsAllowANewPin() {
        val home = home()
        pinLock(home, "2580", null)
        var lock = lock(home)
        tap(menu(lock).rowSeven)
        val check = ShadowDialog.getLatestDialog() as PasscodeDialog
        "2580".forEach { tap(keys(check.binding)[it - '0']) }
        val open = shadowOf(lock).nextStartedActivity
        val setup = Robolectric.buildActivity(LockSecurityActivity::class.java, open).setup().get()
        // the question chooser's arrow opens with its list and closes with it
        val arrow = setup.binding!!.mBottomDivider.findViewById<ImageView>(R.id.icon_arrow)
        tap(setup.binding!!.mBottomDivider.findViewById(R.id.container_choose_info))
        val opened = arrow.drawable
        setup.popupWindow!!.dismiss()
        assertTrue(opened != null && arrow.drawable != null && arrow.drawable !== opened)
        setup.binding!!.mBottomDivider.findViewById<EditText>(R.id.edit_text).setText("Blue")
        setup.binding!!.mRightDivider.findViewById<EditText>(R.id.edit_text).setText("Rex")
        tap(setup.binding!!.mTitleText)
        assertTrue(setup.isFinishing)
        assertEquals(2, B_2.c.questions!!.size)

        lock = lock(home)
        type(lock, "1111")
        type(lock, "1111")
        tap((ShadowDialog.getLatestDialog() as ForgotPasswordDialog).binding.actionText)
        val next = shadowOf(lock).nextStartedActivity
        val verify = Robolectric.buildActivity(LockSecurityVerifyActivity::class.java, next).setup().get()
        val answers = listOf(verify.binding!!.icon, verify.binding!!.divider).map { it.findViewById<EditText>(R.id.edit_text) }
        answers[0].setText("Green")
        answers[1].setText("Max")
        tap(verify.binding!!.titleText)
        assertFalse(verify.isFinishing)
        assertEquals(verify.getString(2131952686), toast())
        answers[0].setText("blue")
        answers[1].setText("Rex")
        tap(verify.binding!!.titleText)
        assertTrue(verify.isFinishing)
        shadowOf(lock).receiveResult(next, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        Host.idle(300)
        // the passwords are cleared: a new PIN is set on the pad
        assertEquals("", B_2.c.pin)
        type(lock, "1397")
        type(lock, "1397")
        assertEquals("1397", B_2.c.pin)
    }

    @Test
    fun theRecoveryMailGoesToTheSavedAddress() {
        val home = home()
        val first = lock(home)
        draw(first, 2, 4, 6, 7)
        draw(first, 2, 4, 6, 7)
        val email = Robolectric.buildActivity(EmailChooseActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        // an address the pattern rejects stays on the input step
        email.binding.input.setText("no-at-sign")
        tap(email.binding.error)
        assertEquals(email.getString(R.string.email_format_error_tip), toast())
        assertEquals(View.GONE, email.binding.secondBox.visibility)
        email.binding.input.setText("me@example.com")
        tap(email.binding.error)
        tap(email.binding.value)
        assertEquals("me@example.com", B_2.c.email)

        // forgot: the password mail, first with no server listening
        val lock = lock(home)
        tap(menu(lock).rowFive)
        tap((ShadowDialog.getLatestDialog() as ForgotPasswordDialog).binding.actionText)
        Host.idle(3000)
        assertEquals(lock.getString(2131951889), toast())
        val server = mailServer()
        try {
            tap(menu(lock).rowFive)
            tap((ShadowDialog.getLatestDialog() as ForgotPasswordDialog).binding.actionText)
            assertTrue(server.waitForIncomingEmail(5000, 1))
            Host.idle(500)
            val mail = server.receivedMessages.single()
            assertEquals("me@example.com", mail.allRecipients.single().toString())
            assertEquals(lock.getString(R.string.lock_mail_text, "2467"), GreenMailUtil.getBody(mail).trim())
            assertEquals(lock.getString(2131951890), (ShadowDialog.getLatestDialog() as CountdownDialog).title)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPinUsersRecoveryMailCarriesThePin() {
        // the one-minute wait between mails counts from the last mail sent in this process
        MailSender.lastSendTime = 0L
        val home = home()
        pinLock(home, "4739", "me@example.com")
        val server = mailServer()
        try {
            val lock = lock(home)
            type(lock, "1111")
            type(lock, "1111")
            // the sheet that the second wrong PIN opens offers the mail first
            tap((ShadowDialog.getLatestDialog() as ForgotPasswordDialog).binding.actionText)
            assertTrue(server.waitForIncomingEmail(5000, 1))
            assertEquals(lock.getString(R.string.lock_mail_text, "4739"), GreenMailUtil.getBody(server.receivedMessages.single()).trim())
        } finally {
            server.stop()
        }
    }
}
