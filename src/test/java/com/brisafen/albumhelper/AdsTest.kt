package com.brisafen.albumhelper

import ads.AdTypeResolver
import ads.ConsentManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.ads2.AppOpenAdManager
import app.ads2.InterstitialAdManager
import app.core.dialog.PremiumDialog
import app.core.dialog.RewardDialog
import com.applovin.sdk.AppLovinPrivacySettings
import com.brisafen.common.advert.nativepage.NativeScreenActivity
import com.brisafen.home.ui.activity.HomeActivity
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
import java.util.Calendar

/** The app's own ad code on the ads SDK and UMP stand-ins: nothing fills, no consent form is needed. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun startAndReturnGoOnWithoutAds() {
        Host.storage(true)
        // opened before today, so the splash waits for the open ad
        val yesterday = Calendar.getInstance()[Calendar.DATE] % 28 + 1
        context.getSharedPreferences("base_sp", 0).edit().putInt("day_first_open", yesterday).commit()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        Host.idle()
        // consent is not required and no form is shown; the mediation networks hear it, then the ads are asked for
        val consent = ConsentManager.instance!!
        assertTrue(consent.consentGranted)
        assertFalse(consent.isConsentFormReady())
        assertTrue(AppLovinPrivacySettings.hasUserConsent(context))
        val open = AdTypeResolver.cache.adUnitIdNine
        assertEquals(false, AppOpenAdManager.loadedFlags[open])
        assertFalse(AppOpenAdManager.isLoaded(open))
        // back from the background: no interstitial or native page fills, home stays
        home.pause().stop()
        Host.idle(500)
        home.restart().start().resume()
        Host.idle(500)
        assertEquals(false, InterstitialAdManager.loadedFlags[AdTypeResolver.cache.adUnitIdFour])
        assertNull(shadowOf(home.get()).nextStartedActivity)
        assertFalse(home.get().isFinishing)
    }

    @Test
    fun rewardGateForAFreeUser() {
        Host.storage(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Host.idle()
        var ran = false
        home.runWithConfirmation({ ran = true }, "Pro layout", "Collage")
        Host.idle(300)
        val reward = ShadowDialog.getLatestDialog() as RewardDialog
        assertTrue(reward.isShowing)
        // no rewarded ad fills: the dialog says so and the action waits
        reward.binding.bottomLayout.performClick()
        Host.idle(300)
        assertEquals(context.getString(com.brisafen.common.R.string.ad_fail), reward.binding.messageText.text.toString())
        assertFalse(ran)
        // premium is offered instead
        reward.binding.topLayout.performClick()
        Host.idle(300)
        assertFalse(reward.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() is PremiumDialog)
        assertFalse(ran)
    }

    @Test
    fun nativePageCountsItsSkipTimeDownAndCloses() {
        Host.storage(true)
        // as c_2.B opens it for a loaded native unit
        val intent = Intent(context, NativeScreenActivity::class.java)
            .putExtra("ad_id_key", AdTypeResolver.cache.adUnitIdSix).putExtra("from_tag", "switchLast")
        var closed = false
        NativeScreenActivity.pendingAction = { closed = true }
        val page = Robolectric.buildActivity(NativeScreenActivity::class.java, intent).setup().visible().get()
        val label = page.binding.labelText
        assertEquals("5", label.text.toString())
        Host.idle(2100)
        assertEquals("3", label.text.toString())
        Host.idle(3000)
        assertEquals(context.getString(com.brisafen.common.R.string.bottleneck), label.text.toString())
        page.binding.thirdFrame.performClick()
        assertTrue(page.isFinishing)
        assertTrue(closed)
    }
}
