package com.brisafen.albumhelper

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.task.MediaHelper
import com.brisafen.common.media.data.MediaData
import com.brisafen.home.ui.activity.HomeActivity
import com.callevex.removebg.R
import com.callevex.removebg.RemoveBgActivity
import com.callevex.removebg.RemoveSaveActivity
import com.google.android.gms.internal.measurement.w1_2
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import removebg.RemovalPages
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlin.math.abs

/**
 * Remove background from the Play tab for two pictures the run made, with the removal pages
 * served by their replacement (stubs/removebg) and the page's part done by the run; a page that
 * never answers is reloaded after 45 s.
 */
@RunWith(RobolectricTestRunner::class)
class RemoveBgTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var pages: HttpServer

    @Before
    fun device() {
        Host.storage(true)
        MediaFilesHost.install()
        pages = RemovalPages.start(Uri.parse(context.getString(R.string.remove_bg_pages)).port)
    }

    @After
    fun stop() = pages.stop(0)

    /** A block of [subject] over the middle half of a light grey ground, on storage and in the media store. */
    private fun picture(name: String, width: Int, height: Int, subject: Int): MediaData {
        val file = MediaStoreHost.putImage("Pictures", name, 1_700_000_000, width, height)
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, if (x in width / 4 until width * 3 / 4 && y in height / 4 until height * 3 / 4) subject else 0xDDDDDD)
        ImageIO.write(image, "png", file)
        val id = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "_data=?", arrayOf(file.path), null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        return w1_2.B(context, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id"))!!
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The Play tab's Remove BG on [media], the page's part done by the run, until the result is in. */
    private fun removal(home: HomeActivity, media: MediaData): RemoveBgActivity {
        PlayTab.cards(home).cardFour.performClick()
        Host.idle(500)
        // the album picker hands the chosen picture over as its confirm does
        val picker = shadowOf(home).nextStartedActivity
        MediaHelper.selectedMedias = arrayListOf(media)
        shadowOf(home).receiveResult(picker, 113, picker)
        val remove = Robolectric.buildActivity(RemoveBgActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        Host.until { remove.webViewHolder!!.pendingUrl != null }
        // the page's part: it loads, its upload control hands the chooser's file to the page,
        // and the page shows the result, which its web view requests
        val page = remove.webViewHolder!!.webViews.first()
        val web = shadowOf(page.webView)
        web.webViewClient.onPageFinished(page.webView, page.site.url)
        Host.idle(500)
        assertEquals(page.site.autoJs, web.lastLoadedUrl)
        var chosen: Array<Uri>? = null
        web.webChromeClient.onShowFileChooser(page.webView, { chosen = it }, null)
        val upload = URL(page.site.url).openConnection() as HttpURLConnection
        upload.requestMethod = "POST"
        upload.doOutput = true
        upload.outputStream.use { it.write(File(chosen!!.single().path!!).readBytes()) }
        val result = upload.inputStream.use { it.readBytes().decodeToString() }
        web.webViewClient.shouldInterceptRequest(page.webView, request(result))
        Host.until { remove.originalBitmap != null }
        return remove
    }

    @Test
    fun removesTheBackgroundOfTwoPictures() {
        val home = PlayTab.open()
        for ((media, subject) in listOf(picture("a.png", 60, 40, 0x3366CC) to 0x3366CC, picture("b.png", 48, 64, 0xCC3322) to 0xCC3322)) {
            val remove = removal(home, media)
            remove.binding!!.cancelLayout.performClick()
            val save = Robolectric.buildActivity(RemoveSaveActivity::class.java, shadowOf(remove).nextStartedActivity).setup().visible()
            val shown = save.get().binding!!
            Host.until { RemoveSaveActivity.sharedPath != null && shown.thumbnail.drawable != null }
            Host.idle(1000)
            assertEquals(context.getString(R.string.remove_success_create), shown.statusText.text)
            val path = RemoveSaveActivity.sharedPath!!
            val listed = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "_data=?", arrayOf(path), null)!!
            assertEquals(1, listed.use { it.count })
            val png = ImageIO.read(File(path))
            // the ground is transparent, the block keeps its colour (through the page's JPEG copy)
            assertEquals(0, png.getRGB(0, 0) ushr 24)
            val middle = png.getRGB(png.width / 2, png.height / 2)
            assertEquals(0xFF, middle ushr 24)
            for (shift in intArrayOf(0, 8, 16)) assertTrue(abs((middle shr shift and 0xFF) - (subject shr shift and 0xFF)) < 16)
            save.pause().stop().destroy()
        }
    }

    @Test
    fun afterARemovalOnlyTheResultItsTitleAndSaveShow() {
        val remove = removal(PlayTab.open(), picture("d.png", 60, 40, 0x3366CC))
        val done = remove.getString(R.string.remove_bg_finish)
        // the scan sweeps until the result is in; Robolectric ends an endless animation after one
        // repeat, so the run starts it again as a device would go on
        Host.until { remove.binding!!.titleView.text == done || remove.animator!!.run { if (!isStarted) start(); false } }
        assertEquals(listOf(done, remove.getString(R.string.remove_bg_save)), shownTexts(remove.binding!!.root))
        assertTrue(remove.binding!!.ivRemoveBg.isShown)
    }

    private fun shownTexts(view: View): List<CharSequence> = if (!view.isShown) emptyList() else (view as? TextView)?.let { listOf(it.text) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownTexts(group.getChildAt(it)) } } ?: emptyList()

    @Test
    fun aPageThatNeverAnswersIsReloadedAfter45Seconds() {
        RemoveBgActivity.pendingMedia = picture("c.png", 40, 40, 0x22AA44)
        val opened = SystemClock.uptimeMillis()
        val remove = Robolectric.buildActivity(RemoveBgActivity::class.java).setup().visible().get()
        // the time-out was armed while the screen was created, between these two times
        val created = SystemClock.uptimeMillis()
        Host.idle(500)
        // the pages load and their scripts run, but no result ever comes
        for (page in remove.webViewHolder!!.webViews) shadowOf(page.webView).webViewClient.onPageFinished(page.webView, page.site.url)
        Host.idle(500)
        for (page in remove.webViewHolder!!.webViews) assertEquals(page.site.autoJs, shadowOf(page.webView).lastLoadedUrl)
        val reload = remove.getString(R.string.remove_bg_reload)
        ShadowLooper.idleMainLooper(opened + 44_900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertNotEquals(reload, ShadowToast.getLatestToast()?.let { text(it.view) })
        ShadowLooper.idleMainLooper(created + 45_000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertEquals(reload, text(ShadowToast.getLatestToast().view))
        assertFalse(remove.webViewHolder!!.pageLoaded)
        for (page in remove.webViewHolder!!.webViews) assertEquals(page.site.url, shadowOf(page.webView).lastLoadedUrl)
    }

    private fun text(view: View): CharSequence? =
        (view as? TextView)?.text ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { text(group.getChildAt(it)) } }
}
