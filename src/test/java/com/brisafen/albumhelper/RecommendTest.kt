package com.brisafen.albumhelper

import android.content.Intent
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import androidx.recyclerview.widget.RecyclerView
import app.recommend.RecommendPanel
import billing.SubscriptionManager
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.welcome.WelcomeActivity
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import com.brisafen.home.ui.recommend.search.RecommendSearchActivity
import com.brisafen.home.ui.recommend.search.database.HistorySearchDatabase
import config.RemoteConfig
import history.SearchHistory
import imageservice.ImageService
import java.io.File
import java.net.InetAddress
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowDialog

/**
 * The Recommend tab against the image service's local replacement (stubs/imageservice): the remote
 * config's recommend_host names it, and the JVM's HTTPS proxy setting points at it on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendTest {
    private lateinit var service: ImageService
    private var home: ActivityController<HomeActivity>? = null
    private val activated get() = RemoteConfig.getInstance().getHandler.activatedCache.getBlocking() as MutableMap<String, String>

    @Before
    fun host() {
        service = ImageService()
        System.setProperty("https.proxyHost", InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty("https.proxyPort", service.port.toString())
        activated["recommend_host"] = "local"
    }

    @After
    fun stop() {
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
        activated.remove("recommend_host")
        SubscriptionManager.hasPremium = false
        // the process ends between runs: its search cache and history list with it
        RecommendPanel.searchCache.clear()
        SearchHistory.historyList = null
        home?.pause()?.stop()?.destroy()
        service.close()
    }

    private fun recommendTab(): Pair<HomeActivity, RecommendPanel> {
        Host.storage(true)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().also { this.home = it }.get()
        Host.idle()
        home.binding.sideLayout.performClick()
        Host.idle(3000)
        return home to home.navController!!.recommendPanel as RecommendPanel
    }

    private fun shown(panel: RecommendPanel) = panel.adapter.currentList.map { it.item!!.id }

    /** What the hidden page gives the app: the token cookie that the search page sets, then its finished callback. */
    private fun pageFinished(panel: RecommendPanel) {
        val web = panel.webSearchLazy.value.webView!!
        val url = "https://" + com.bumptech.glide.d_2.v() + "/search/pins/?q=x"
        val cookie = (URL(url).openConnection() as HttpsURLConnection).run { getHeaderField("Set-Cookie").also { disconnect() } }
        CookieManager.getInstance().setCookie(url, cookie)
        shadowOf(web).webViewClient.onPageFinished(web, url)
    }

    private fun search(home: HomeActivity, panel: RecommendPanel, query: String) {
        panel.binding.titleText.performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(RecommendSearchActivity::class.java, request.intent).setup().get()
        Host.idle(500)
        screen.binding.searchInput.setText(query)
        screen.binding.iconRight.performClick()
        val result = shadowOf(screen)
        shadowOf(home).receiveResult(request.intent, result.resultCode, result.resultIntent)
        Host.idle(3000)
    }

    @Test
    fun twoQueriesShowTheirOwnResultsAndTheSearchesAreKept() {
        val (home, panel) = recommendTab()
        val first = home.getString(R.string.recommend_search_default)
        assertEquals(service.page(first, 0).map { it.id }, shown(panel))
        pageFinished(panel)
        search(home, panel, "sunset sea")
        assertEquals(service.page("sunset sea", 0).map { it.id }, shown(panel))
        assertTrue("sunset sea" to "" in service.searches)
        assertNotEquals(service.page(first, 0).map { it.id }, shown(panel))
        search(home, panel, "forest")
        search(home, panel, "")
        assertEquals(service.page("forest", 0).map { it.id }, shown(panel))
        SearchHistory.historyList = null
        assertEquals(listOf("forest", "sunset sea"), SearchHistory.getKeywords(home).map { it.title })
        assertNotNull(HistorySearchDatabase.INSTANCE)
    }

    @Test
    fun cellsShowTheirPicturesAtTheirRatio() {
        val list = recommendTab().second.binding.recyclerView
        val cell = list.getChildAt(0)
        val item = (list.getChildViewHolder(cell) as app.wallpaper.list.WallpaperViewHolder).itemData!!
        // a column of the two-column grid, as high as the picture is at that width
        assertEquals(list.width / 2, cell.width)
        assertEquals(cell.width * item.height / item.width.toFloat(), cell.height.toFloat(), 1f)
    }

    @Test
    fun thePreviewOpensOnItsPictureAndShowsItAgainAfterASwipe() {
        val (home, panel) = recommendTab()
        panel.binding.recyclerView.getChildAt(0).performClick()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        Host.idle(3000)
        val pager = preview.binding!!.viewPager
        fun shown() = (pager.adapter as app.action2.PreviewPagerAdapter).currentPictureHolder!!.run {
            assertEquals(pager.width, thumbnail.width)
            assertNotNull(thumbnail.drawable)
        }
        shown()
        // not downloaded: no Info button, and no word "Info" beside it
        val info = preview.binding!!.ivInfo
        assertFalse((info.parent as android.view.ViewGroup).getChildAt(1).isShown)
        pager.currentItem = 1
        Host.idle(1000)
        pager.currentItem = 0
        Host.idle(1000)
        shown()
    }

    @Test
    fun aResultOpensThePreviewAndItsDownloadWaitsForTheRewardGate() {
        val (home, panel) = recommendTab()
        val list = panel.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val holder = list.findViewHolderForAdapterPosition(0) as app.wallpaper.list.WallpaperViewHolder
        holder.binding.root.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, next.component?.className)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, next).setup().get()
        assertFalse(preview.isFinishing)
        // the app drops a tap that comes within 100 ms of the last one
        Host.idle(300)
        // unpaid: the download waits behind the reward dialog, whose ad does not fill
        holder.binding.iconOne.performClick()
        Host.idle(500)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val item = holder.itemData!!
        assertEquals(null, item.result)
        // paid (set by the test): the same button downloads the image into the public folder and has the media scan list it
        ShadowDialog.getLatestDialog().dismiss()
        SubscriptionManager.hasPremium = true
        holder.binding.iconOne.performClick()
        Host.idle(3000)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AlbumHelper/" + item.url.substringAfterLast('/'))
        assertTrue(saved.isFile && saved.length() > 0)
        assertTrue(saved.path in ShadowMediaScannerConnection.getSavedPaths())
        assertFalse(home.isFinishing)
    }

    private data class Download(val home: HomeActivity, val preview: PreviewActivity, val holder: app.wallpaper.list.WallpaperViewHolder, val saved: File)

    /** A paid user opens the first pin in the preview and downloads it. */
    private fun paidDownload(): Download {
        val (home, panel) = recommendTab()
        val holder = panel.binding.recyclerView.run { getChildViewHolder(getChildAt(0)) } as app.wallpaper.list.WallpaperViewHolder
        holder.binding.root.performClick()
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        SubscriptionManager.hasPremium = true
        // as on a device, Pictures sits in the shared storage that the app's FileProvider shares
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        Host.idle(300)
        preview.binding!!.downloadBtn.performClick()
        Host.idle(3000)
        return Download(home, preview, holder, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AlbumHelper/" + holder.itemData!!.url.substringAfterLast('/')))
    }

    @Test
    fun aPaidDownloadInThePreviewShowsItsActionsOnTheSavedFileAndTheGridAppliesIt() {
        val (home, preview, holder, saved) = paidDownload()
        val bar = preview.binding!!
        val item = holder.itemData!!
        assertFalse(bar.downloadBtn.isShown)
        assertTrue(listOf(bar.ivInfo, bar.llEdit, bar.llShare, bar.llCollect, bar.llMore, bar.llDelete).all { it.isShown })
        bar.ivInfo.performClick()
        Host.idle(300)
        val info = (ShadowDialog.getLatestDialog() as app.actionmenu.MediaInfoDialog).binding
        assertEquals(listOf(saved.name, app.format.FileFormats.formatSize(saved.length()), "${item.width}x${item.height}"), listOf(info.text9, info.text6, info.text7).map { it.text.toString() })
        bar.llEdit.performClick()
        Host.idle(300)
        assertEquals(com.brinelin.image.ImageEditActivity::class.java.name, shadowOf(preview).nextStartedActivity.component?.className)
        assertEquals(saved.path, com.brinelin.image.ImageEditActivity.mediaData!!.path)
        bar.llShare.performClick()
        Host.idle(300)
        assertEquals("image/png", shadowOf(preview).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)
        // back on the grid the cell's button applies the saved picture
        holder.binding.iconOne.performClick()
        assertEquals(saved.path, shadowOf(home).nextStartedActivity.getStringExtra("file_path"))
    }

    @Test
    fun theMoreRowsOfADownloadedPinRunTheViewersActionsOnItsFile() {
        freshProcess()
        MediaFilesHost.install()
        MediaStoreHost.putImage("DCIM/Camera", "a.jpg", 1_700_000_000)
        MediaStoreHost.putImage("Pictures/Trip", "b.jpg", 1_700_000_100)
        val (home, preview, _, saved) = paidDownload()
        fun more(): View {
            preview.binding!!.llMore.performClick()
            Host.idle(300)
            return (preview.controller!!.morePopup as ui.popup.FileActionPopup).contentView
        }
        fun tap(id: Int) = more().findViewById<View>(id).performClick().also { Host.idle(500) }
        // the seven rows, each a finger high, with the viewer's words
        val popup = more()
        val rows = listOf(R.id.view_7f0a029d, R.id.view_7f0a02ad, R.id.view_7f0a02b7, R.id.fourth_button_layout, R.id.first_button_layout, R.id.view_7f0a02c6, R.id.view_7f0a02af)
        assertEquals(listOf("Hide", "Open with", "Rename", "Move", "Copy", "Set as wallpaper", "Print"), rows.map { id ->
            popup.findViewById<android.view.ViewGroup>(id).run { assertTrue(isShown && height >= 48 * resources.displayMetrics.density); (getChildAt(0) as android.widget.TextView).text.toString() }
        })
        tap(R.id.view_7f0a02ad)
        assertEquals(Intent.ACTION_VIEW, shadowOf(preview).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        tap(R.id.view_7f0a02c6)
        assertEquals(saved.path, shadowOf(preview).nextStartedActivity.getStringExtra("file_path"))
        // print hands the picture to the system's print service, which this host has not
        tap(R.id.view_7f0a02af)
        tap(R.id.view_7f0a029d)
        assertEquals(com.brisafen.secret.ui.selected.SecretFolderSelectActivity::class.java.name, shadowOf(preview).nextStartedActivityForResult.intent.component?.className)
        // an empty name is refused; a name renames the file
        for (name in listOf(" / ", "kettle")) {
            tap(R.id.view_7f0a02b7)
            val rename = ShadowDialog.getLatestDialog() as app.dialogs.ConfirmDialog
            rename.binding.editView.setText(name)
            rename.binding.valueView.performClick()
            Host.idle(1000)
            assertEquals(name == " / ", saved.exists())
        }
        tap(R.id.first_button_layout)
        pickFolder(preview, "Camera")
        tap(R.id.fourth_button_layout)
        pickFolder(preview, "Trip")
        assertEquals(listOf(true, true, false), listOf("Pictures/Camera", "Pictures/Trip", "Pictures/AlbumHelper").map { File(Environment.getExternalStorageDirectory(), it + "/kettle." + saved.extension).exists() })
        // the Media tab counts them
        home.binding.progressLayout.performClick()
        Host.idle()
        val list = (home.navController!!.homePresenter as app.home.HomePresenter).binding.listView
        assertEquals(listOf("Trip 2", "Camera 2"), (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? app.home.FolderViewHolder2 }.map { "${it.folderNameView.text} ${it.folderCountView.text}" })
    }
}
