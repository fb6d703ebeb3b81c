package com.brisafen.albumhelper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.RecyclerAlphaBindingBase
import app.binding2.ItemDetailBinding
import app.choose.ui.ChooseHolder
import app.core.dialog.ExitDialog
import app.core.dialog.RatingDialog
import app.core.firebase.AndroidUtils
import app.core.prefs.StorageUtil
import app.media4.RuleConfig
import com.brisafen.common.feedback.FeedbackActivity
import com.brisafen.common.feedback.HelperActivity
import com.brisafen.common.web.WebActivity
import com.brisafen.home.ui.activity.AboutActivity
import com.brisafen.home.ui.activity.DeveloperActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.home.ui.activity.SettingActivity
import config.RemoteConfig
import language.LanguageViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * The settings screen's rows, theme, language, switches and feedback, and the rating, exit and
 * update dialogs, driven from the screens the app opens.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app: CoreApplication get() = ApplicationProvider.getApplicationContext()

    private fun settings(): SettingActivity {
        Host.storage(true)
        return Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
    }

    private fun home(): HomeActivity {
        Host.storage(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        Host.idle(1000)
        return home
    }

    /** The app starts again over what it stored, as after its process ended. */
    private fun startAgain() {
        HomeActivity.isFirstResume = true
        RatingDialog.isShown = false
        AndroidUtils.themeMode = 1
        RuleConfig.ready = false
        RuleConfig.loaded = false
        RuleConfig.dirty = false
        app.onCreate()
    }

    /** The screens started so far are passed over: the next one read is started after this. */
    private fun drain(activity: Activity) {
        while (shadowOf(activity).nextStartedActivity != null) continue
    }

    private fun shown(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun tap(view: View) {
        view.performClick()
        Host.idle(300)
    }

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private val remote get() = RemoteConfig.getInstance().getHandler.activatedCache.getBlocking() as MutableMap<String, String>

    @After
    fun reset() {
        AndroidUtils.themeMode = 1
        Locale.setDefault(Locale.US)
        HomeActivity.isFirstResume = true
        RatingDialog.isShown = false
        remote.clear()
    }

    @Test
    fun eachRowOpensItsScreen() {
        val activity = settings()
        val rows = activity.binding
        val opened = listOf(rows.rowFirst, rows.rowFourth, rows.rowFifth, rows.rowSeventh, rows.rowThird).map {
            drain(activity)
            tap(it)
            val intent = shadowOf(activity).nextStartedActivity
            // the screen opens from that intent and stays
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            assertFalse(screen.isFinishing)
            screen
        }
        assertEquals(listOf(AboutActivity::class, FeedbackActivity::class, HelperActivity::class, WebActivity::class,
            DeveloperActivity::class).map { it.java.name }, opened.map { it.javaClass.name })
        // About names the app's version; the privacy page fills the screen under its title
        assertEquals("VERSION 2.7.2", (opened[0] as AboutActivity).binding.subtitleText.text.toString())
        val privacy = opened[3] as WebActivity
        assertEquals(app.getString(R.string.setting_privacy), privacy.binding.labelText.text.toString())
        val page = privacy.binding.frameContainer
        assertTrue(page.height > 0)
        assertEquals(page.width to page.height, privacy.webView!!.width to privacy.webView!!.height)
        tap(rows.rowEighth)
        assertTrue(shown().any { it is app.core.dialog.PremiumDialog })
        shown().forEach { it.dismiss() }
        // the vault-lock switch, off, offers premium
        tap(rows.frameContainer)
        assertTrue(shown().any { it is app.dialog2.PremiumDialog })
        tap(rows.iconImage)
        assertTrue(activity.isFinishing)
    }

    private fun themePicker(): ItemDetailBinding {
        tap(settings().binding.rowSecond)
        val dialog = ShadowDialog.getLatestDialog()
        return DataBindingUtil.findBinding(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    private fun pickTheme(row: (ItemDetailBinding) -> View) {
        val picker = themePicker()
        row(picker).performClick()
        tap(picker.titleText)
    }

    @Test
    fun theThemePickersRowsShowTheirWordsInTheLightAndTheDarkTheme() {
        for (theme in listOf<(ItemDetailBinding) -> View>({ it.contentLayout }, { it.headerLayout })) {
            pickTheme(theme)
            val picker = themePicker()
            for (row in listOf(picker.countText, picker.subtitleText, picker.dateText)) assertNotEquals(0, Color.alpha(row.currentTextColor))
        }
    }

    @Test
    fun darkThenLightIsStillInForceAfterTheAppStartsAgain() {
        pickTheme { it.headerLayout }
        assertTrue(settings().isDarkTheme)
        pickTheme { it.contentLayout }
        startAgain()
        val again = settings()
        assertEquals(3, AndroidUtils.themeMode)
        assertFalse(again.isDarkTheme)
        assertEquals(app.getString(com.brisafen.home.R.string.lang_ja), again.binding.subtitleText.text.toString())
    }

    @Test
    fun twoLanguagesChosenInTurnChangeTheLocale() {
        val chosen = ArrayList<String>()
        repeat(2) {
            tap(settings().binding.rowSixth)
            val list = find(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java)!!
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1800)
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first {
                val language = (list.getChildViewHolder(it) as LanguageViewHolder).language!!.locale.language
                language != "en" && language !in chosen
            }
            chosen.add((list.getChildViewHolder(row) as LanguageViewHolder).language!!.locale.language)
            row.performClick()
            tap(DataBindingUtil.findBinding<RecyclerAlphaBindingBase>(list)!!.retryText)
            Host.idle(500)
            assertEquals(chosen.last(), settings().resources.configuration.locales[0].language)
        }
        assertEquals(2, chosen.distinct().size)
    }

    /** Help, opened from its settings row. */
    private fun help(): HelperActivity {
        val activity = settings()
        drain(activity)
        tap(activity.binding.rowFifth)
        return Robolectric.buildActivity(HelperActivity::class.java, shadowOf(activity).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun eachHelpRowShowsItsIcon() {
        val rows = help().binding!!.recyclerView
        val icon = { i: Int -> (rows.findViewHolderForAdapterPosition(i) as? ChooseHolder)?.iconView?.drawable }
        for (i in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(i)
            Host.until { icon(i) != null }
            assertNotNull("row $i", icon(i))
        }
    }

    @Test
    fun helpsInlineIconStandsAsHighAsItsText() {
        val text = help().binding!!.statusText
        val icon = (text.text as Spanned).let { it.getSpans(0, it.length, ImageSpan::class.java) }.single().drawable.bounds
        val size = text.textSize.toInt()
        assertTrue("$icon for text of $size px", icon.height() in size * 2 / 3..size * 3 / 2)
    }

    @Test
    fun feedbackWithATopicAndTextMailsTheFeedbackAddress() {
        val activity = settings()
        drain(activity)
        tap(activity.binding.rowFourth)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val form = feedback.binding!!
        drain(feedback)
        // no text: refused, nothing sent
        tap(form.subtitleView)
        assertNull(shadowOf(feedback).nextStartedActivity)
        assertFalse(feedback.isFinishing)
        val list = form.listView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        tap(list.getChildAt(0))
        form.inputView.setText("The vault forgets my PIN")
        tap(form.subtitleView)
        val mail = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@mail.example", mail.dataString)
        assertEquals("password", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("The vault forgets my PIN", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun switchesAreStoredAndReadAfterTheAppStartsAgain() {
        val rows = settings().binding
        tap(rows.switchFirst)
        tap(rows.switchSecond)
        tap(rows.switchFourth)
        assertEquals(true, StorageUtil.getPref(false, "auto_play_video_tag"))
        assertEquals(true, StorageUtil.getPref(false, "delete_countdown"))
        assertEquals(true, StorageUtil.getPref(false, "home_folder"))
        startAgain()
        assertTrue(RuleConfig.ready && RuleConfig.loaded && RuleConfig.dirty)
        val again = settings().binding
        assertTrue(again.switchFirst.isChecked && again.switchSecond.isChecked && again.switchFourth.isChecked)
    }

    private fun installedHoursAgo(hours: Long) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - hours * 3_600_000L
    }

    private fun rate(stars: Int): Intent? {
        StorageUtil.putPref(0L, "home_resume_score_trigger_time")
        startAgain()
        val home = home()
        val dialog = shown().filterIsInstance<RatingDialog>().single()
        drain(home)
        tap(dialog.starViews!![stars - 1])
        tap(dialog.binding!!.captionText)
        assertFalse(dialog.isShowing)
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun ratingShowsTwelveHoursAfterInstallAndSendsFiveAndTwoStarsTheirWays() {
        installedHoursAgo(1)
        startAgain()
        home()
        assertTrue(shown().none { it is RatingDialog })
        installedHoursAgo(13)
        val store = rate(5)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
        assertEquals(FeedbackActivity::class.java.name, rate(2)!!.component?.className)
    }

    @Test
    fun homeBackShowsTheExitDialogAndItsExitEndsTheApp() {
        val home = home()
        home.onBackPressed()
        Host.idle(300)
        val exit = shown().filterIsInstance<ExitDialog>().single()
        tap(exit.bindingProfile!!.emailText)
        assertTrue(home.isFinishing)
    }

    @Test
    fun aNewerRemoteVersionShowsTheUpdateDialog() {
        remote["force_update_version_code"] = "25112700"
        remote["last_version_code"] = "25112800"
        val activity = settings()
        Host.idle(300)
        val update = shown().single { it.findViewById<TextView>(com.brisafen.home.R.id.btn_update) != null }
        drain(activity)
        tap(update.findViewById(com.brisafen.home.R.id.btn_update))
        assertEquals("market://details?id=" + app.packageName, shadowOf(activity).nextStartedActivity.dataString)
        assertNotNull(update)
    }
}
