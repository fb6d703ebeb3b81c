package com.brisafen.albumhelper

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.Display
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.format.FileFormats
import app.media.bridge.CollectManager
import app.media.folder.FolderManager
import com.brisafen.common.media.data.MediaData
import app.home.album.HomeController
import com.brisafen.gallery.GalleryActivity
import com.brisafen.gallery.R
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.home.ui.medialist.MediaListActivity
import androidx.recyclerview.widget.RecyclerView
import com.brisafen.welcome.WelcomeActivity
import com.google.android.gms.internal.measurement.w1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplay
import java.io.File

/**
 * On a device an activity's configuration context (BaseActivity.attachBaseContext) belongs to the
 * activity's display; Robolectric builds activities on the application's context, which has none.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class ActivityDisplay : ShadowContextImpl() {
    @Implementation
    protected fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}

/**
 * Starts the app from the launcher into HomeActivity, with media that the run puts on storage and
 * in the media store, and opens the viewer with a tap on a grid.
 */
object Viewer {
    fun home(): HomeActivity {
        Host.storage(true)
        freshProcess()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().get()
        Host.idle(2000)
        return home
    }

    /** The media store's rows 1..count as the app reads them. */
    fun media(count: Int): ArrayList<MediaData> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return ArrayList((1L..count).map { w1_2.B(context, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), it))!! })
    }

    /** Taps the item at [at] in [grid] and opens the viewer that the tap starts. */
    fun tap(from: android.app.Activity, grid: RecyclerView, at: Int): GalleryActivity {
        grid.scrollToPosition(at)
        Host.idle(300)
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        Host.idle(300)
        val viewer = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        Host.idle(1000)
        return viewer
    }

    /** Taps [name] in the home grid, where the media stand newest first under their dates. */
    fun tap(home: HomeActivity, name: String): GalleryActivity {
        val tab = home.navController!!.homeController as HomeController
        return tap(home, tab.binding.listView, tab.adapter!!.items!!.indexOfFirst { it.mediaData?.fileName == name })
    }

    /** The home grid's media [name]. */
    fun item(home: HomeActivity, name: String): MediaData =
        (home.navController!!.homeController as HomeController).adapter!!.items!!.mapNotNull { it.mediaData }.first { it.fileName == name }

    /** Taps More, then the popup row [row]. */
    fun more(viewer: GalleryActivity, row: Int) {
        viewer.binding!!.itemLayout7.performClick()
        Host.idle(300)
        viewer.controller!!.menuHelper!!.contentView.findViewById<View>(row)!!.performClick()
        Host.idle(500)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ActivityDisplay::class])
class ViewerTest {
    @After
    fun end() = forgetFavourites()

    private fun start(): Pair<HomeActivity, ArrayList<MediaData>> {
        MediaFilesHost.install()
        MediaStoreHost.putImage("DCIM/Camera", "a.jpg", 1_700_000_000)
        MediaStoreHost.putImage("DCIM/Camera", "b.jpg", 1_700_000_100, 80, 60)
        MediaStoreHost.putImage("DCIM/Camera", "c.jpg", 1_700_000_200)
        MediaStoreHost.putVideo("DCIM/Camera", "d.mp4", 1_700_000_300, ByteArray(64))
        return Viewer.home() to Viewer.media(4)
    }

    private fun confirm() {
        // the action button counts down before it takes a tap
        Host.idle(1500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.title_text_6)!!.performClick()
        Host.idle(2000)
    }

    @Test
    fun secondImageOpensPagesShowsInfoAndRotates() {
        val (home, list) = start()
        val tab = home.navController!!.homeController as HomeController
        val at = tab.adapter!!.items!!.mapNotNull { it.mediaData?.fileName }.indexOf("b.jpg")
        val viewer = Viewer.tap(home, "b.jpg")
        assertEquals(at, viewer.binding!!.viewPager.currentItem)
        viewer.binding!!.alphaImageSecond.performClick()
        Host.idle(300)
        val info = ShadowDialog.getLatestDialog()
        fun text(id: Int) = info.findViewById<TextView>(id)!!.text.toString()
        assertEquals("b.jpg", text(R.id.view_7f0a057b))
        assertEquals(FileFormats.formatSize(File(list[1].path).length()), text(R.id.view_7f0a056c))
        assertEquals(FileFormats.formatDate(1_700_000_100_000), text(R.id.view_7f0a05a5))
        assertEquals("80x60", (info as app.actionmenu.MediaInfoDialog).binding.text7.text.toString())
        info.dismiss()

        viewer.binding!!.alphaImageThird.performClick()
        assertEquals(90, viewer.controller!!.adapter!!.currentPictureHolder!!.regionImage.orientation)
        Host.idle(200)
        viewer.binding!!.alphaImageThird.performClick()
        assertEquals(180, viewer.controller!!.adapter!!.currentPictureHolder!!.regionImage.orientation)

        val pager = viewer.binding!!.viewPager
        pager.beginFakeDrag(); pager.fakeDragBy(-250f); pager.endFakeDrag(); Host.idle(500)
        assertEquals(at + 1, pager.currentItem)
        repeat(2) { pager.beginFakeDrag(); pager.fakeDragBy(250f); pager.endFakeDrag(); Host.idle(500) }
        assertEquals(at - 1, pager.currentItem)
    }

    @Test
    fun favouriteShareEditAndRename() {
        val (home, list) = start()
        val viewer = Viewer.tap(home, "b.jpg")
        val b = list[1].path

        viewer.findViewById<View>(R.id.view_7f0a0275)!!.performClick()
        Host.idle(500)
        assertTrue(viewer.binding!!.checkImage.checked)
        assertTrue(CollectManager.changedPaths.contains(b))

        viewer.binding!!.itemLayout11.performClick()
        Host.idle(300)
        val chooser = shadowOf(viewer).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), uri)

        viewer.binding!!.itemLayout5.performClick()
        Host.idle(300)
        assertEquals(com.brinelin.image.ImageEditActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component?.className)

        // the next page, a.jpg, is renamed
        val a = list[0].path
        val pager = viewer.binding!!.viewPager
        pager.beginFakeDrag(); pager.fakeDragBy(-250f); pager.endFakeDrag(); Host.idle(500)
        Viewer.more(viewer, R.id.view_7f0a02b7)
        val rename = ShadowDialog.getLatestDialog() as app.dialogs.ConfirmDialog
        rename.binding.editView.setText("renamed")
        rename.binding.valueView.performClick()
        Host.idle(2000)
        assertFalse(File(a).exists())
        assertTrue(File(File(a).parentFile, "renamed.jpg").exists())
    }

    @Test
    fun deleteToTrashThenRestoreFromTheTrashViewer() {
        val (home, list) = start()
        val viewer = Viewer.tap(home, "b.jpg")
        val b = list[1].path

        viewer.binding!!.itemLayout4.performClick()
        confirm()
        Host.until { !File(b).exists() && viewer.binding!!.viewPager.adapter!!.count == 3 }
        assertFalse(File(b).exists())
        val trash = FolderManager.trashFolder!!
        val trashed = trash.mediaList!!.single()
        assertTrue(File(trashed.path).exists())
        assertEquals(3, viewer.binding!!.viewPager.adapter!!.count)
        viewer.finish()
        Host.idle()

        // home > more > Trash, then a tap on the trashed item opens it in the trash viewer
        val tab = home.navController!!.homeController as HomeController
        tab.binding.imageThree.performClick()
        Host.idle(300)
        ((ShadowDialog.getLatestDialog() as app.lock.dialog.SecuritySettingsDialog).binding as app.binding2.AlphaMenuBinding).item8.performClick()
        Host.idle(300)
        val trashList = Robolectric.buildActivity(MediaListActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        Host.idle()
        val trashViewer = Viewer.tap(trashList, trashList.binding!!.recyclerView, trashList.mediaAdapter!!.items!!.indexOfFirst { (it as home.HomeItemBean).mediaData != null })
        assertEquals(View.VISIBLE, trashViewer.binding!!.itemLayout10.visibility)
        trashViewer.binding!!.itemLayout9.performClick()
        confirm()
        Host.until { File(b).exists() && trash.mediaList!!.isEmpty() }
        assertTrue(File(b).exists())
        assertFalse(File(trashed.path).exists())
        assertTrue(trash.mediaList!!.isEmpty())
    }

    @Test
    fun videoPagePlaysTheFileAndItsControlsPlayAndPause() {
        val (home, _) = start()
        val viewer = Viewer.tap(home, "d.mp4")
        val holder = viewer.controller!!.adapter!!.currentVideoHolder!!
        val player = holder.player!!
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 4), player.currentMediaItem!!.localConfiguration!!.uri)
        val playPause = holder.playerView.findViewById<View>(R.id.exo_play_pause)!!
        playPause.performClick()
        assertTrue(player.playWhenReady)
        playPause.performClick()
        assertFalse(player.playWhenReady)
    }
}
