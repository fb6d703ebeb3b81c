package com.brisafen.albumhelper

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.binding2.AlphaMenuBinding
import app.core.dialog.SortDialog
import app.core.prefs.StorageUtil
import app.home.album.HomeController
import app.home.album.MediaViewHolder
import app.lock.dialog.SecuritySettingsDialog
import com.brisafen.album.FolderSelectActivity
import com.brisafen.common.feedback.FeedbackActivity
import com.brisafen.common.premium.PremiumActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.home.ui.activity.SettingActivity
import com.brisafen.home.ui.medialist.MediaListActivity
import com.brisafen.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/**
 * The device's media store as MediaStoreHost keeps its rows, with what the platform's store does
 * besides: a row's file opens through the store, a new row gets its file under its folder, a row
 * whose folder or name changes has its file moved, a published row reads its file's size, width and
 * height, and an empty update changes nothing.
 */
class MediaFilesHost : ContentProvider() {
    private val rows = MediaStoreHost()
    private val context0 get() = context!!

    override fun onCreate(): Boolean = true.also { rows.attachInfo(context0, null) }

    private fun row(uri: Uri): Pair<String?, String?> =
        rows.query(uri, arrayOf("_data", "relative_path"), null, null, null).use { if (it.moveToFirst()) it.getString(0) to it.getString(1) else null to null }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        rows.query(uri, projection, selection, args, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val folder = row.getAsString("relative_path")
        if (row.getAsString("_data") == null && folder != null) {
            row.put("_data", File(File(Environment.getExternalStorageDirectory(), folder), row.getAsString("_display_name")).path)
            row.put("bucket_display_name", File(folder).name)
        }
        // a row given by its file alone takes its folder's name from the file
        if (row.getAsString("bucket_display_name") == null) row.put("bucket_display_name", File(row.getAsString("_data")).parentFile!!.name)
        return rows.insert(uri, row)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        // an empty update (the app's write-access probe) changes nothing
        if (values == null || values.isEmpty) return 0
        val row = ContentValues(values)
        val (path, folder) = row(uri)
        if (path != null && (row.containsKey("relative_path") || row.containsKey("_display_name"))) {
            val to = File(File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path") ?: folder ?: ""),
                row.getAsString("_display_name") ?: File(path).name)
            to.parentFile!!.mkdirs()
            if (File(path).renameTo(to)) row.put("_data", to.path)
            row.put("bucket_display_name", to.parentFile!!.name)
        }
        // a row published (is_pending back to 0) takes its file's size and pixels
        if (row.getAsInteger("is_pending") == 0 && path != null) BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(path, this) }
            .let { row.put("_size", File(path).length()); row.put("width", it.outWidth.coerceAtLeast(0)); row.put("height", it.outHeight.coerceAtLeast(0)) }
        return rows.update(uri, row, selection, args)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        row(uri).first?.let { File(it).delete() }
        return rows.delete(uri, selection, args)
    }

    override fun getType(uri: Uri): String? = null

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(row(uri).first!!)
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    companion object {
        fun install() = Robolectric.setupContentProvider(MediaFilesHost::class.java, MediaStore.AUTHORITY)

        /** The row of the file [name]: its folder (relative path) and its path on storage, or null. */
        fun find(name: String): Pair<String, String>? = ApplicationProvider.getApplicationContext<Context>().contentResolver
            .query(MediaStore.Files.getContentUri("external"), arrayOf("relative_path", "_data"), "_display_name=?", arrayOf(name), null)!!
            .use { if (it.moveToFirst()) it.getString(0) to it.getString(1) else null }
    }
}

/**
 * A new process: the media scan's caches and HomeActivity's media-store observers are static, and
 * each test has its own media store and content resolver; the application starts its media anew.
 */
fun freshProcess() {
    val manager = app.media4.FolderManager
    manager.primaryStore = null
    manager.secondaryStore = null
    (manager.folderCache.first as app.media3.MediaDataManager).cacheFolderMap.clear()
    (manager.mediaCache.source as app.media3.MediaDataManager).cacheFolderMap.clear()
    manager.folders.clear()
    (ApplicationProvider.getApplicationContext<Context>() as CoreApplication).permissionInitDone = false
    forgetFavourites()
}

/** A new process for the vault: its databases open anew. */
fun freshVault() {
    secret.SecretDataRepository.initialized = false
    com.brisafen.secret.data.db.SecretDataDatabase.instance = null
    com.brisafen.secret.data.db.SecretFolderDatabase.instance = null
}

/**
 * The favourites database is opened once a process and read when the app starts: a test that marks
 * favourites forgets them when it ends, so that the next test's device starts with none.
 */
fun forgetFavourites() {
    // the favourites' own thread writes them: its queued writes end first
    app.media.bridge.CollectManager.executor.submit {}.get()
    com.brisafen.common.collect.CollectMediaDatabase.instance?.clearAllTables()
    app.media.bridge.CollectManager.changedPaths.clear()
}

/** Picks [name] in the folder picker that [from] opened and hands its answer back. */
fun pickFolder(from: android.app.Activity, name: String) {
    val request = shadowOf(from).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(FolderSelectActivity::class.java, request.intent).setup().visible().get()
    val folders = picker.binding!!.rvFolders
    val row = { (0 until folders.childCount).map { folders.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name_view)?.text == name } }
    Host.until { row() != null }
    assertTrue(row()!!.findViewById<View>(R.id.thumbnail).performClick())
    Host.idle(300)
    assertTrue(picker.binding!!.tvAction.performClick())
    Host.idle(300)
    shadowOf(from).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    Host.idle(3000)
}

/** The finger that long-pressed a row of [list] lifts: the drag selection ends. */
fun lift(list: View) {
    val now = android.os.SystemClock.uptimeMillis()
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
    Host.idle(300)
}

/** The home Photo tab: every photo and video in a date-grouped grid, and what a selection does to them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ContextDisplay::class])
class PhotoTabTest {
    private lateinit var home: HomeActivity
    private val tab get() = home.navController!!.homeController as HomeController

    /** Starts the app as the launcher does, with two pictures and a video in two folders. */
    private fun start() {
        Host.storage(true)
        freshProcess()
        MediaFilesHost.install()
        MediaStoreHost.putImage("DCIM/Camera", "b.jpg", 1_700_000_000, 40, 30)
        MediaStoreHost.putVideo("DCIM/Camera", "c.mp4", 1_650_000_000, ByteArray(3000))
        MediaStoreHost.putImage("Pictures/Trip", "a.jpg", 1_600_000_000, 80, 60)
        launch()
    }

    /** The launcher starts the app into the home screen. */
    private fun launch() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        Host.idle(5000)
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().get()
        Host.idle()
    }

    private fun click(view: View) {
        assertTrue(view.performClick())
        Host.idle(300)
    }

    /** The grid's rows as shown: file names, and a date header as "-". */
    private fun grid(): List<String> = tab.adapter!!.items!!.map { it.mediaData?.fileName ?: "-" }

    /** The grid's cell of [name], scrolled into view. */
    private fun cell(name: String): View {
        val list = tab.binding.listView
        list.scrollToPosition(tab.adapter!!.items!!.indexOfFirst { it.mediaData?.fileName == name })
        Host.idle(300)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { (list.getChildViewHolder(it) as? MediaViewHolder)?.mediaData?.fileName == name }
    }

    private fun select(vararg names: String) {
        cell(names[0]).performLongClick()
        lift(tab.binding.listView)
        names.drop(1).forEach { click(cell(it)) }
        assertEquals("${names.size}", tab.binding.selectBar.binding.statusText.text.toString())
    }

    /** Opens the more sheet and returns its rows. */
    private fun more(): AlphaMenuBinding {
        click(tab.binding.imageThree)
        return (ShadowDialog.getLatestDialog() as SecuritySettingsDialog).binding as AlphaMenuBinding
    }

    private fun started() = shadowOf(home).nextStartedActivity?.component?.className

    @Test
    fun gridListsMediaUnderTheirDatesAndFilters() {
        start()
        assertEquals(listOf("-", "b.jpg", "-", "c.mp4", "-", "a.jpg"), grid())
        // a picture taken meanwhile reaches the grid through the media store's change
        MediaStoreHost.putImage("DCIM/Camera", "e.jpg", 1_710_000_000)
        Host.until { "e.jpg" in grid() }
        assertEquals(listOf("-", "e.jpg", "-", "b.jpg", "-", "c.mp4", "-", "a.jpg"), grid())
        click(tab.binding.tvVideos)
        assertEquals(listOf("-", "c.mp4"), grid())
        click(tab.binding.tvPhotos)
        assertEquals(listOf("-", "e.jpg", "-", "b.jpg", "-", "a.jpg"), grid())
    }

    @Test
    fun moreSheetSortsAndSetsColumns() {
        start()
        click(more().item4)
        val sort = ShadowDialog.getLatestDialog() as SortDialog
        click(sort.rows[1])
        click(sort.rows[6])
        click(sort.binding.cellAction2)
        assertEquals(listOf("b.jpg", "a.jpg", "c.mp4"), grid())
        click(more().item5)
        val columns = ShadowDialog.getLatestDialog() as app.core.dialog.ColumnCountDialog
        click(columns.binding.cardLayout)
        click(columns.binding.actionText)
        assertEquals(2, tab.layoutManager!!.spanCount)
        assertEquals(2, StorageUtil.getPref(3, "show_columns") as Int)
    }

    @Test
    fun fileNameSearchShowsTheMatches() {
        // the search row is on the sheet of the folder-first home (the settings switch)
        StorageUtil.prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("base_sp", 0)
        StorageUtil.putPref(true, "home_folder")
        start()
        click(home.binding.bottomLayout)
        click(more().item3)
        tab.binding.searchTopView.binding.editInput.setText("^a")
        Host.idle(300)
        assertEquals(listOf("a.jpg"), grid())
        click(tab.binding.searchTopView.binding.imageButton)
        assertEquals(6, grid().size)
    }

    @Test
    fun moreSheetRowsReachTheirScreens() {
        start()
        click(more().item9)
        assertEquals(SettingActivity::class.java.name, started())
        click(more().item6)
        assertEquals(com.brisafen.common.feedback.HelperActivity::class.java.name, started())
        click(more().item7)
        assertEquals(FeedbackActivity::class.java.name, started())
        click(more().item8)
        assertEquals(MediaListActivity::class.java.name, started())
        click(more().item1)
        assertEquals(PremiumActivity::class.java.name, started())
        click(more().item2)
        assertEquals(View.VISIBLE, tab.binding.selectBar.visibility)
    }

    @Test
    fun selectedItemsMoveAndCopyToTheChosenFolder() {
        start()
        select("a.jpg")
        click(tab.binding.selectBar.binding.firstButtonLayout)
        pickFolder(home, "Camera")
        // the app's folder of that name holds the copy: Pictures/<name> (Movies/<name> for videos)
        assertTrue(File(Environment.getExternalStorageDirectory(), "Pictures/Camera/a.jpg").exists())
        assertTrue(File(Environment.getExternalStorageDirectory(), "Pictures/Trip/a.jpg").exists())
        select("b.jpg", "c.mp4")
        click(tab.binding.selectBar.binding.fourthButtonLayout)
        pickFolder(home, "Trip")
        assertEquals("Pictures/Trip", MediaFilesHost.find("b.jpg")!!.first)
        assertTrue(File(MediaFilesHost.find("b.jpg")!!.second).exists())
        assertEquals(listOf("Trip", "Trip"), listOf("b.jpg", "c.mp4").map { name -> tab.adapter!!.items!!.first { it.mediaData?.fileName == name }.mediaData!!.parentName })
    }

    /** Taps [row] of the selection bar's more popup. */
    private fun moreRow(row: Int) {
        click(tab.binding.selectBar.binding.thirdButtonLayout)
        click(tab.binding.selectBar.morePopup!!.contentView.findViewById(row))
    }

    @Test
    fun renameRefusesAnEmptyNameAndDetailsShowTheItem() {
        start()
        select("b.jpg")
        moreRow(R.id.view_7f0a02b7)
        var rename = ShadowDialog.getLatestDialog() as app.dialogs.ConfirmDialog
        assertEquals("b", rename.binding.editView.text.toString())
        rename.binding.editView.setText(" / ")
        click(rename.binding.valueView)
        Host.idle(1000)
        assertTrue(MediaFilesHost.find("b.jpg") != null)
        moreRow(R.id.view_7f0a02b7)
        rename = ShadowDialog.getLatestDialog() as app.dialogs.ConfirmDialog
        rename.binding.editView.setText("beach")
        click(rename.binding.valueView)
        Host.idle(2000)
        assertTrue(File(MediaFilesHost.find("beach.jpg")!!.second).exists())
        select("beach.jpg")
        moreRow(R.id.view_7f0a02ad)
        val details = (ShadowDialog.getLatestDialog() as app.actionmenu.MediaInfoDialog).binding
        val file = File(MediaFilesHost.find("beach.jpg")!!.second)
        assertEquals(app.format.FileFormats.formatSize(file.length()), details.text6.text.toString())
        val shown = tab.adapter!!.items!!.first { it.mediaData?.fileName == "beach.jpg" }.mediaData!!
        assertEquals(app.format.FileFormats.formatDate(shown.modifyTime), details.text12.text.toString())
    }

    @Test
    fun selectionSharesHidesInTheVaultAndSetsAsWallpaper() {
        start()
        select("b.jpg")
        moreRow(R.id.view_7f0a02cc)
        assertTrue(shadowOf(home).nextStartedActivity.action in listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND))
        moreRow(R.id.view_7f0a02c6)
        assertTrue(ShadowDialog.getLatestDialog() is app.core.dialog.RewardDialog)
        ShadowDialog.getLatestDialog().dismiss()
        moreRow(R.id.view_7f0a029d)
        assertEquals(com.brisafen.secret.ui.selected.SecretFolderSelectActivity::class.java.name,
            shadowOf(home).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun gridCellsGetTheirPictures() {
        start()
        val thumbs = { listOf("a.jpg", "b.jpg").map { (tab.binding.listView.getChildViewHolder(cell(it)) as MediaViewHolder).thumbView.drawable } }
        Host.until { thumbs().all { it != null } }
        assertTrue(thumbs().toString(), thumbs().all { it is android.graphics.drawable.BitmapDrawable })
    }

    @Test
    fun detailsShowTheResolutionOfTheStore() {
        start()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        select("a.jpg")
        moreRow(R.id.view_7f0a02ad)
        assertEquals("80x60", (ShadowDialog.getLatestDialog() as app.actionmenu.MediaInfoDialog).binding.text7.text.toString())
        // a copy has its source's pixels, with no scan between
        ShadowDialog.getLatestDialog().dismiss()
        click(tab.binding.selectBar.binding.firstButtonLayout)
        pickFolder(home, "Camera")
        val shown = { tab.adapter!!.items!!.mapNotNull { it.mediaData }.filter { it.fileName == "a.jpg" }.map { "${it.mediaWidth}x${it.mediaHeight} ${it.size}" } }
        val size = File(Environment.getExternalStorageDirectory(), "Pictures/Trip/a.jpg").length()
        assertEquals(listOf("80x60 $size", "80x60 $size"), shown())
        // and after the next scan, which reads the media store (the app starts again)
        freshProcess()
        launch()
        assertEquals(listOf("80x60 $size", "80x60 $size"), shown())
    }

    @Test
    fun itemHiddenInTheVaultLeavesTheGridAfterTheFirstSeconds() {
        freshVault()
        start()
        // past the first 15 s on the home screen, in which a change of the media store rescans it
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        select("b.jpg")
        moreRow(R.id.view_7f0a029d)
        val request = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(com.brisafen.secret.ui.selected.SecretFolderSelectActivity::class.java, request.intent).setup().get()
        Host.idle()
        click(picker.binding!!.itemList.findViewHolderForAdapterPosition(0)!!.itemView)
        val name = ShadowDialog.getLatestDialog() as app.dialogs.ConfirmDialog
        name.binding.editView.setText("Safe")
        click(name.binding.valueView)
        click(picker.binding!!.emptyText)
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Host.until { MediaFilesHost.find("b.jpg") == null }
        Host.idle()
        assertEquals(listOf("-", "c.mp4", "-", "a.jpg"), grid())
    }
}
