package com.brisafen.albumhelper

import android.content.Intent
import android.os.Environment
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ActivityMenuBinding
import app.dialogs.ConfirmDialog
import app.folder.medialist.GalleryMenuSheet
import app.home.FolderViewHolder2
import app.home.HomePresenter
import app.home.album.HomeController
import app.home.album.MediaViewHolder
import com.brisafen.album.AlbumSelectedActivity
import com.brisafen.gallery.GalleryActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.home.ui.medialist.MediaListActivity
import com.brisafen.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.io.File

/**
 * An activity's configuration context (BaseActivity.attachBaseContext) belongs to the activity's
 * display on a device; Robolectric builds it on the application's context, which has none.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class ContextDisplay : ShadowContextImpl() {
    @Implementation
    protected fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}

/** The home Media tab: the device's folders, a folder's media, favourites and the trash. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ContextDisplay::class])
class AlbumsTest {
    @After
    fun end() = forgetFavourites()

    private lateinit var home: HomeActivity
    private val media get() = home.navController!!.homePresenter as HomePresenter
    private val photos get() = home.navController!!.homeController as HomeController

    /** Starts the app with media in three folders and opens the Media tab. */
    private fun start() {
        Host.storage(true)
        freshProcess()
        MediaFilesHost.install()
        MediaStoreHost.putImage("DCIM/Camera", "b.jpg", 1_700_000_000)
        MediaStoreHost.putVideo("DCIM/Camera", "c.mp4", 1_650_000_000, ByteArray(3000))
        MediaStoreHost.putImage("Pictures/Trip", "a.jpg", 1_600_000_000)
        MediaStoreHost.putImage("Download/Docs", "d.png", 1_500_000_000)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().get()
        Host.idle()
        click(home.binding.progressLayout)
        Host.until { folders().size == 3 }
    }

    private fun click(view: View) {
        assertTrue(view.performClick())
        Host.idle(300)
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The Media tab's folders as shown: name and count. */
    private fun folders(): List<String> = rows(media.binding.listView).mapNotNull { media.binding.listView.getChildViewHolder(it) as? FolderViewHolder2 }
        .map { "${it.folderNameView.text} ${it.folderCountView.text}" }

    private fun folder(name: String): FolderViewHolder2 = rows(media.binding.listView)
        .mapNotNull { media.binding.listView.getChildViewHolder(it) as? FolderViewHolder2 }.first { it.folderNameView.text == name }

    /** Opens the media list that the home screen started last. */
    private fun openList(): MediaListActivity = startList().get()

    /** Opens the media list that the home screen started last, and hands back its controller to close it. */
    private fun startList(): ActivityController<MediaListActivity> {
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MediaListActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MediaListActivity::class.java, intent).setup().visible().also { Host.idle() }
    }

    private fun names(list: MediaListActivity) = list.mediaAdapter!!.items!!.mapNotNull { (it as home.HomeItemBean).mediaData?.fileName }

    /** Types [text] into the open text dialog and confirms it. */
    private fun enter(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        dialog.binding.editView.setText(text)
        click(dialog.binding.valueView)
    }

    private fun more(list: MediaListActivity): ActivityMenuBinding {
        click(list.binding!!.actionOne)
        return (ShadowDialog.getLatestDialog() as GalleryMenuSheet).binding as ActivityMenuBinding
    }

    @Test
    fun foldersShowWithCountsAndOpenToTheirMedia() {
        start()
        assertEquals(setOf("Camera 2", "Trip 1", "Docs 1"), folders().toSet())
        click(folder("Camera").itemView)
        val following = Host.observers(app.media4.FolderManager.handler)
        val list = startList()
        assertEquals(listOf("b.jpg", "c.mp4"), names(list.get()))
        // a closed list no longer follows the folders
        list.pause().stop().destroy()
        assertEquals(following, Host.observers(app.media4.FolderManager.handler))
    }

    @Test
    fun newFolderTakesPickedMediaAndATakenNameIsRefused() {
        start()
        click(media.binding.imageThree)
        click(media.popupMenu!!.contentView.findViewById(R.id.first_layout))
        enter("Trip")
        assertEquals(home.getString(R.string.file_already_exists), toastText())
        // no picker opens for the taken name
        assertFalse(generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == AlbumSelectedActivity::class.java.name })
        click(media.binding.imageThree)
        click(media.popupMenu!!.contentView.findViewById(R.id.first_layout))
        enter("Beach")
        val request = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AlbumSelectedActivity::class.java, request.intent).setup().visible().get()
        val cells = { rows(picker.binding!!.rvMedia).mapNotNull { it.findViewById<View>(R.id.iv_media) } }
        Host.until { cells().size > 1 }
        click(cells()[1])
        click(picker.binding!!.layoutComplete)
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Host.idle(3000)
        assertTrue(folders().toString(), folders().contains("Beach 1"))
    }

    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(2131363307)?.text?.toString()

    @Test
    fun folderRenamesAndPinsFromItsList() {
        start()
        click(folder("Docs").itemView)
        var list = openList()
        click(more(list).feedbackItem)
        list.finish()
        click(folder("Trip").itemView)
        list = openList()
        click(more(list).aboutItem)
        enter("Holiday")
        Host.idle(2000)
        list.finish()
        Host.until { folders().firstOrNull() == "Docs 1" && "Holiday 1" in folders() }
        assertEquals(folders().toString(), "Docs 1", folders().first())
        assertEquals(View.VISIBLE, folder("Docs").setTopView.visibility)
        assertTrue(folders().contains("Holiday 1"))
        assertFalse(folders().any { it.startsWith("Trip") })
        assertEquals("Pictures/Holiday", MediaFilesHost.find("a.jpg")!!.first)
    }

    @Test
    fun markedItemsListUnderFavourites() {
        start()
        click(home.binding.bottomLayout)
        for (name in listOf("b.jpg", "c.mp4")) {
            val list = photos.binding.listView
            click(rows(list).first { (list.getChildViewHolder(it) as? MediaViewHolder)?.mediaData?.fileName == name })
            val viewer = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            Host.idle()
            click(viewer.binding!!.itemLayout2)
            viewer.finish()
            Host.idle()
        }
        click(home.binding.progressLayout)
        val cards = rows(media.binding.listView).first()
        click(cards.findViewById(R.id.recentLayout))
        assertEquals(setOf("b.jpg", "c.mp4"), names(openList()).toSet())
    }

    @Test
    fun favouritesListIsTitledFavorites() {
        start()
        click(rows(media.binding.listView).first().findViewById(R.id.recentLayout))
        assertEquals("Favorites", openList().binding!!.titleText.text.toString())
    }

    @Test
    fun secondShortcutTileOpensTheTrashItNames() {
        start()
        val tile = rows(media.binding.listView).first().findViewById<ViewGroup>(R.id.favoriteLayout)
        assertEquals("Trash", (tile.getChildAt(1) as TextView).text.toString())
        click(tile)
        val following = Host.observers(app.media.folder.FolderManager.persister)
        val trash = startList()
        assertEquals("Trash", trash.get().binding!!.titleText.text.toString())
        // a closed trash no longer follows it
        trash.pause().stop().destroy()
        assertEquals(following, Host.observers(app.media.folder.FolderManager.persister))
    }

    /** Selects [name] in the Photo tab (a long press). */
    private fun select(name: String) {
        click(home.binding.bottomLayout)
        val list = photos.binding.listView
        val cell = { rows(list).firstOrNull { (list.getChildViewHolder(it) as? MediaViewHolder)?.mediaData?.fileName == name } }
        Host.until { cell() != null }
        cell()!!.performLongClick()
        lift(list)
    }

    /** Deletes [name] from the Photo tab into the trash, then opens the trash from the more sheet. */
    private fun trash(name: String): MediaListActivity {
        select(name)
        click(photos.binding.selectBar.binding.secondButtonLayout)
        confirm()
        click(photos.binding.imageThree)
        click(((ShadowDialog.getLatestDialog() as app.lock.dialog.SecuritySettingsDialog).binding as app.binding2.AlphaMenuBinding).item8)
        return openList()
    }

    private fun confirm() {
        click((ShadowDialog.getLatestDialog() as app.dialogs.CountdownDialog).binding!!.actionText)
        Host.idle(2000)
    }

    @Test
    fun trashRestoresAndClears() {
        start()
        var trash = trash("b.jpg")
        assertFalse(File(Environment.getExternalStorageDirectory(), "DCIM/Camera/b.jpg").exists())
        // a trashed item is named by its file in the trash, without the extension
        assertEquals(listOf("b"), names(trash))
        click(more(trash).privacyItem)
        confirm()
        assertTrue(File(Environment.getExternalStorageDirectory(), "DCIM/Camera/b.jpg").exists())
        assertEquals(emptyList<String>(), names(trash))
        trash.finish()
        trash = trash("b.jpg")
        val trashed = File((trash.mediaAdapter!!.items!!.first { (it as home.HomeItemBean).mediaData != null } as home.HomeItemBean).mediaData!!.path)
        assertTrue(trashed.exists())
        click(more(trash).settingsItem)
        confirm()
        assertFalse(trashed.exists())
        assertEquals(emptyList<String>(), names(trash))
    }

    @Test
    fun deleteAndRestoreAfterTheFirstSecondsReachTheGridAndTheCounts() {
        start()
        // past the first 15 s on the home screen, in which a change of the media store rescans it
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        val trash = trash("b.jpg")
        val grid = { photos.adapter!!.items!!.mapNotNull { it.mediaData?.fileName }.sorted() }
        assertEquals(listOf("a.jpg", "c.mp4", "d.png"), grid())
        click(home.binding.progressLayout)
        assertEquals(setOf("Camera 1", "Trip 1", "Docs 1"), folders().toSet())
        click(more(trash).privacyItem)
        confirm()
        Host.until { "Camera 2" in folders() }
        assertEquals(setOf("Camera 2", "Trip 1", "Docs 1"), folders().toSet())
        assertEquals(listOf("a.jpg", "b.jpg", "c.mp4", "d.png"), grid())
        // the restored picture keeps its pixels' size
        assertEquals(40 to 30, photos.adapter!!.items!!.firstNotNullOf { it.mediaData?.takeIf { it.fileName == "b.jpg" } }.let { it.mediaWidth to it.mediaHeight })
        // and its details show the size of its file
        select("b.jpg")
        click(photos.binding.selectBar.binding.thirdButtonLayout)
        click(photos.binding.selectBar.morePopup!!.contentView.findViewById(R.id.view_7f0a02ad))
        assertEquals(app.format.FileFormats.formatSize(File(Environment.getExternalStorageDirectory(), "DCIM/Camera/b.jpg").length()),
            (ShadowDialog.getLatestDialog() as app.actionmenu.MediaInfoDialog).binding.text6.text.toString())
    }
}
