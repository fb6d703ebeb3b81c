package com.brisafen.albumhelper

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ItemHeaderBinding
import app.databinding.SettingsBinding
import app.lock.dialog.SecuritySettingsDialog
import app.pinlock.PinLockLayout
import app.home.album.HomeController
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.lock.EmailChooseActivity
import com.brisafen.lock.LockActivity
import com.brisafen.secret.ui.SecretActivity
import com.brisafen.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** A PIN set on the lock screen opens the secret vault when it is entered again; a wrong one does not. */
@RunWith(RobolectricTestRunner::class)
class VaultLockTest {
    // the app's clicks are debounced by 100 ms, shared by all views
    private fun tap(view: View) {
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        view.performClick()
    }

    // the lock screen as the lock icon of the home photo tab opens it
    private fun lock(home: HomeActivity): LockActivity {
        shadowOf(home).clearNextStartedActivities()
        tap((home.navController!!.homeController as HomeController).binding.ivLock)
        return Robolectric.buildActivity(LockActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun binding(activity: Activity) =
        DataBindingUtil.findBinding<ItemHeaderBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun type(lock: LockActivity, pin: String) {
        val pad = binding(lock).leftContainer.getChildAt(0) as PinLockLayout
        val b = pad.binding
        val keys = listOf(b.mFooterText, b.mCountText, b.mHintText, b.mStatusText, b.mActionText,
            b.mSubtitleText, b.mDescText, b.mBadgeText, b.mTitleText, b.mPriceText)
        pin.forEach { tap(keys[it - '0']) }
    }

    @Test
    fun pinSetOnTheLockScreenOpensTheVault() {
        Host.storage(true)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        Host.idle()
        // no password yet: the gesture pad shows; the more menu switches to the PIN pad
        val first = lock(home)
        tap(binding(first).rightIcon)
        val menu = ShadowDialog.getLatestDialog() as SecuritySettingsDialog
        tap((menu.binding as SettingsBinding).rowNine)
        type(first, "2580")
        type(first, "2580")
        // the first unlock asks for a recovery email; the user picks an account and completes
        val next = shadowOf(first).nextStartedActivity
        assertEquals(EmailChooseActivity::class.java.name, next.component?.className)
        val email = Robolectric.buildActivity(EmailChooseActivity::class.java, next).setup().get()
        val picker = shadowOf(email).nextStartedActivityForResult
        shadowOf(email).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com"))
        tap(email.binding.value)
        assertTrue(email.isFinishing)
        // the email screen's result lets the first unlock go on into the vault
        shadowOf(first).receiveResult(next, shadowOf(email).resultCode, shadowOf(email).resultIntent)
        Host.idle(300)
        assertEquals(SecretActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)

        // back on the lock screen: a wrong PIN keeps the vault shut, the right one opens it
        val second = lock(home)
        type(second, "1111")
        Host.idle(300)
        assertNull(shadowOf(second).nextStartedActivity)
        // the app's toast view shows the wrong-password message in text 2131363307
        assertEquals(second.getString(2131952338),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(2131363307).text.toString())
        assertFalse(second.isFinishing)
        type(second, "2580")
        Host.idle(300)
        assertEquals(SecretActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
        assertTrue(second.isFinishing)
    }
}
