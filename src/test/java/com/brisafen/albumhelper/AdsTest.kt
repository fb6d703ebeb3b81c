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
import app.ads2.AdEventListener
import app.contextutil.ConvertHelper
import app.offline.OfflineChecker
import app.offline.OfflineTipDialog
import billing.SubscriptionManager
import com.brisafen.common.BaseApplication
import com.brisafen.common.firebase.convert.ConvertRecordDatabase
import org.robolectric.shadows.ShadowLog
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
        assertFalse(InterstitialAdManager.isLoaded(AdTypeResolver.cache.adUnitIdFour))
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

    @Test
    fun offlinePastTheLimitTellsAFreeUserOnly() {
        Host.storage(true)
        // the network check reaches nothing, and a second offline is the free use
        OfflineChecker.pingHost = "offline.invalid"
        OfflineChecker.offlineLimitMs = 1000
        OfflineChecker.started = false
        val tipShown = { (ShadowDialog.getLatestDialog() as? OfflineTipDialog)?.isShowing == true }
        try {
            SubscriptionManager.setProductPurchased("yearly_sub", true)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            Host.idle(4000)
            assertFalse(tipShown())
            SubscriptionManager.setProductPurchased("yearly_sub", false)
            var wait = 0
            while (!tipShown() && wait++ < 20) Host.idle(500)
            assertTrue(tipShown())
            assertFalse(home.isFinishing)
        } finally {
            SubscriptionManager.setProductPurchased("yearly_sub", false)
            OfflineChecker.pingHost = "127.0.0.1"
            OfflineChecker.primaryWatcher?.updateResumed(false)
            OfflineChecker.primaryWatcher = null
            OfflineChecker.started = false
            OfflineChecker.isOfflineLimit = false
        }
    }

    @Test
    fun firstAdClickAndFirstCoreFunctionAreRecordedOnce() {
        Host.storage(true)
        // a fresh install's process: nothing read from convert_record_db yet
        ConvertHelper.convertRecord = null
        ConvertRecordDatabase.instance = null
        ConvertHelper.initConvertDatabase(BaseApplication.instance!!)
        // the ads SDK reports two clicks on an interstitial; the collage is saved twice
        val interstitial = AdEventListener(AdTypeResolver.cache.adUnitIdFour, 0)
        interstitial.onAdClicked()
        interstitial.onAdClicked()
        ConvertHelper.markFirstCoreFunction("Collage")
        ConvertHelper.markFirstCoreFunction("Collage")
        Host.idle(500)
        val rows = ConvertRecordDatabase.instance!!.openHelper.readableDatabase.query("SELECT convert2, convert3 FROM convert_record")
        assertEquals(1, rows.count)
        rows.moveToFirst()
        assertEquals(1, rows.getInt(0))
        assertEquals(1, rows.getInt(1))
        rows.close()
        val logs = ShadowLog.getLogs().map { it.msg }
        assertEquals(1, logs.count { it == "ConvertTT:: setLoadAdClick: record" })
        assertEquals(1, logs.count { it == "ConvertTT:: setCoreFunctionSuccess: record" })
    }
}
