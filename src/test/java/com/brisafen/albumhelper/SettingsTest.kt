package com.brisafen.albumhelper

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding2.ItemDetailBinding
import app.core.firebase.AndroidUtils
import app.core.prefs.StorageUtil
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.home.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screen, opened as home's settings button opens it, stores and applies what the user switches. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun settings(): SettingActivity {
        Host.storage(true)
        val context = ApplicationProvider.getApplicationContext<Context>()
        return Robolectric.buildActivity(SettingActivity::class.java, Intent(context, SettingActivity::class.java)).setup().get()
    }

    /** The picked theme stays in the process: the next test starts without it. */
    @After
    fun reset() {
        AndroidUtils.themeMode = 1
    }

    @Test
    fun pickedThemeRestartsHomeInIt() {
        val activity = settings()
        activity.binding.rowSecond.performClick()
        Host.idle(500)
        val dialog = ShadowDialog.getLatestDialog()
        val picker = DataBindingUtil.findBinding<ItemDetailBinding>(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        picker.headerLayout.performClick()
        picker.titleText.performClick()
        Host.idle(500)
        assertEquals(2, AndroidUtils.themeMode)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun hiddenVaultEntrySwitchIsStored() {
        val activity = settings()
        activity.binding.switchThird.performClick()
        Host.idle(500)
        assertEquals(true, StorageUtil.getPref(false, "is_hide_normal_enter"))
        // the screen opened again shows the switch on and the vault entry row hidden
        val again = settings().binding
        assertTrue(again.switchThird.isChecked)
        assertEquals(View.GONE, again.headerRow.visibility)
    }
}
