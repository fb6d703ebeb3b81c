package com.brisafen.albumhelper

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.text.Spanned
import android.text.style.ClickableSpan
import app.binding.MenuBinding
import ui.binding.AbstractMenuBinding
import app.core.prefs.StorageUtil
import app.dialog2.PremiumDialog
import app.dialogs.CountdownDialog
import app.media.FolderType
import com.brisafen.common.device.MyDeviceAdminReceiver
import com.brisafen.secret.ui.folder.medialist.MediaListActivity
import ui.binding.SecretSettingLayoutBinding
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ConfirmDialog
import com.brisafen.album.AlbumSelectedActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.secret.ui.SecretActivity
import com.brisafen.secret.ui.selected.SecretFolderSelectActivity
import com.brisafen.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The secret vault after a successful unlock: the vault is started with the intent the unlock
 * fires (VaultLockTest shows the lock firing it), from a home screen reached from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ContextDisplay::class])
class VaultTest {
    private val started = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** The screens close as the app's process ends, so nothing of this run observes the next. */
    @After
    fun close() = started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun tap(view: View) {
        Host.idle(150)
        view.performClick()
    }

    private fun all(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), out)
        return out
    }

    /** Taps the row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String) {
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.filter { r -> all(r).any { it is TextView && it.text.toString() == text } } }
        Host.until { rows().isNotEmpty() }
        tap(rows().first())
    }

    private fun vault(): SecretActivity {
        // each test is a fresh start of the app's process: the vault's databases open anew
        freshVault()
        freshProcess()
        Host.storage(true)
        MediaFilesHost.install()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val welcome = open(WelcomeActivity::class.java, launch)
        Host.idle(5000)
        val home = open(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity)
        Host.idle()
        // the camera takes two pictures while the app runs: the app's media observers pick them up
        MediaStoreHost.putImage("DCIM/Camera", "a.jpg", 1_700_000_000)
        MediaStoreHost.putImage("DCIM/Camera", "b.jpg", 1_700_000_100)
        Host.idle(3000)
        val vault = open(SecretActivity::class.java, Intent(home, SecretActivity::class.java))
        Host.idle()
        return vault
    }

    /** Two camera pictures picked in the album picker go into a new vault folder. */
    private fun import(vault: SecretActivity, folder: String) {
        tap(vault.binding.titleText)
        val pick = shadowOf(vault).nextStartedActivityForResult
        val album = open(AlbumSelectedActivity::class.java, pick.intent)
        Host.idle()
        // the album list: the camera's album
        tap(album.binding!!.layoutTitle)
        row(album.binding!!.rvFolders, "Camera")
        Host.idle(500)
        val grid = album.binding!!.rvMedia
        for (i in 0 until grid.adapter!!.itemCount) {
            val holder = grid.findViewHolderForAdapterPosition(i) ?: continue
            all(holder.itemView).firstOrNull { it.hasOnClickListeners() && it !== holder.itemView }?.let { tap(it) }
        }
        tap(album.binding!!.layoutComplete)
        assertTrue(album.isFinishing)
        shadowOf(vault).receiveResult(pick.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        Host.idle()
        newFolder(vault, folder) { list ->
            // the new folder's row shows the theme's default cover
            val cover = (list.findViewHolderForAdapterPosition(1) as secret.folder.FolderViewHolder).thumbnail
            Host.until { cover.drawable != null }
            assertTrue(cover.drawable != null)
        }
    }

    /** In the vault's folder picker that [host] opened: a new folder [name], chosen, and the picker's answer back to [host]. */
    private fun newFolder(host: Activity, name: String, check: (RecyclerView) -> Unit = {}) {
        val choose = shadowOf(host).nextStartedActivityForResult
        assertEquals(SecretFolderSelectActivity::class.java.name, choose.intent.component?.className)
        val select = open(SecretFolderSelectActivity::class.java, choose.intent)
        Host.idle()
        val list = select.binding!!.itemList
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        dialog.binding.editView.setText(name)
        tap(dialog.binding.valueView)
        Host.idle()
        check(list)
        tap(select.binding!!.emptyText)
        assertTrue(select.isFinishing)
        shadowOf(host).receiveResult(choose.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        Host.idle(3000)
    }

    @Test
    fun importHidesTwoPicturesInANewVaultFolder() {
        val vault = vault()
        assertEquals(View.VISIBLE, vault.binding.firstBar.visibility)
        import(vault, "Trips")
        val dir = File(Environment.getExternalStorageDirectory(), ".albumSecret/Trips")
        assertEquals(2, dir.listFiles { f -> f.name.endsWith(".jpg") }?.size ?: 0)
        assertFalse(File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.jpg").exists())
        val rows = RuntimeEnvironment.getApplication().contentResolver.query(MediaStore.Files.getContentUri("external"), null, null, null, null)!!
        assertEquals(0, rows.count)
        // the vault lists them: its folder page shows the new folder with both
        assertEquals(View.GONE, vault.binding.firstBar.visibility)
        folders(vault)
        val cells = (0 until vault.binding.recyclerView.childCount).map { vault.binding.recyclerView.getChildAt(it) }
        assertTrue(cells.any { c -> all(c).filterIsInstance<TextView>().map { it.text.toString() } == listOf("Trips", "2 files") })
    }

    /** Switches the vault to its folder page unless that shows already (the app keeps the last page used). */
    private fun folders(vault: SecretActivity) {
        if (vault.binding.innerLayout.visibility != View.VISIBLE) tap(vault.binding.checkImage)
        Host.idle(500)
    }

    /** The vault's folder page, then the folder [name]'s media list as its cell opens it. */
    private fun folder(vault: SecretActivity, name: String): MediaListActivity {
        folders(vault)
        row(vault.binding.recyclerView, name)
        val list = open(MediaListActivity::class.java, shadowOf(vault).nextStartedActivity)
        Host.idle()
        return list
    }

    /** Selects the first media cell of the list (a long press) and taps [button] of the edit bar. */
    private fun act(list: MediaListActivity, button: (MenuBinding) -> View) {
        selectFirst(list)
        tap(button(list.binding.topBar.binding))
        Host.idle(300)
        val confirm = ShadowDialog.getLatestDialog() as CountdownDialog
        tap(confirm.binding!!.actionText)
        Host.idle(2000)
    }

    private fun selectFirst(list: MediaListActivity) {
        val cells = (0 until list.binding.listView.childCount).map { list.binding.listView.getChildAt(it) }
        cells.first { it.isLongClickable }.performLongClick()
        Host.idle(300)
    }

    /** Moves (or copies) the first media of the list, through its edit bar's More menu, into a new vault folder [name]. */
    private fun sendTo(list: MediaListActivity, name: String, copy: Boolean) {
        selectFirst(list)
        tap(list.binding.topBar.binding.thirdButtonLayout)
        tap(list.binding.topBar.morePopup!!.contentView.findViewById(if (copy) R.id.first_button_layout else R.id.fourth_button_layout))
        newFolder(list, name)
    }

    /** The count of the vault folder Lanterns and the pictures in its directory. */
    private fun lanterns() = listOf(count("Lanterns"), File(Environment.getExternalStorageDirectory(), ".albumSecret/Lanterns").list()?.count { it.endsWith(".jpg") })

    @Test
    fun movingFromAFolderListPutsItInTheChosenVaultFolder() {
        sendTo(trips().second, "Lanterns", false)
        holdsAfterRestart(listOf(1, 2, 0, 1))
        assertEquals(listOf(1, 1), lanterns())
    }

    @Test
    fun copyingFromAFolderListPutsTheCopyInTheChosenFolderDirectory() {
        sendTo(trips().second, "Lanterns", true)
        assertEquals(listOf(1, 1), lanterns())
        holdsAfterRestart(listOf(2, 3, 0, 2))
    }

    @Test
    fun aVaultCopyStaysAfterItsSourceIsDeletedForGood() {
        val list = trips().second
        sendTo(list, "Lanterns", true)
        more(list) { it.llDeleteFolder }
        restart()
        assertEquals(listOf(1, 1), lanterns())
    }

    @Test
    fun unhidingOneBringsItBackToItsFolder() {
        val vault = vault()
        import(vault, "Trips")
        val list = folder(vault, "Trips")
        act(list) { it.fifthButtonLayout }
        val back = listOf("a.jpg", "b.jpg").map { File(Environment.getExternalStorageDirectory(), "DCIM/Camera/$it") }
        assertEquals(1, back.count { it.exists() })
        assertEquals(1, File(Environment.getExternalStorageDirectory(), ".albumSecret/Trips").listFiles { f -> f.name.endsWith(".jpg") }!!.size)
    }

    @Test
    fun deletingOnePutsItInTheVaultTrash() {
        val vault = vault()
        import(vault, "Trips")
        val list = folder(vault, "Trips")
        act(list) { it.secondButtonLayout }
        val trash = app.media.folder.FolderManager.folderMap[FolderType.SECRET_TRASH.folderName]!!
        assertEquals(1, trash.mediaList!!.size)
        assertEquals(1, app.media.folder.FolderManager.getFolder("Trips")!!.mediaList!!.size)
        // the file stays in the vault
        assertEquals(2, File(Environment.getExternalStorageDirectory(), ".albumSecret/Trips").listFiles { f -> f.name.endsWith(".jpg") }!!.size)
    }

    /** The vault's trash as its more menu's trash row opens it. */
    private fun trash(vault: SecretActivity): MediaListActivity {
        tap(vault.binding.closeImage)
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.view_7f0a02cb))
        return open(MediaListActivity::class.java, shadowOf(vault).nextStartedActivity).also { Host.idle() }
    }

    /** Taps [row] of the list's more sheet, lets the confirmation count down and confirms. */
    private fun more(list: MediaListActivity, row: (AbstractMenuBinding) -> View) {
        tap(list.binding.firstIcon)
        tap(row(list.menuSheet!!.binding as AbstractMenuBinding))
        Host.idle(3500)
        tap((ShadowDialog.getLatestDialog() as CountdownDialog).binding!!.actionText)
        Host.idle(2000)
    }

    /** The app's process ends and starts again, and the vault reads what it saved. */
    private fun restart(): SecretActivity {
        close()
        started.clear()
        folders.clear()
        return vault().also { Host.until { count(FolderType.SECRET_ALL.folderName) != null } }
    }

    private val folders = app.media.folder.FolderManager.folderMap
    private fun count(name: String) = folders[name]?.mediaList?.size

    /** The counts of the vault folder Trips, the all-media folder and the trash, and the pictures in Trips' directory. */
    private fun state() = listOf(count("Trips"), count(FolderType.SECRET_ALL.folderName), count(FolderType.SECRET_TRASH.folderName),
        File(Environment.getExternalStorageDirectory(), ".albumSecret/Trips").list()!!.count { it.endsWith(".jpg") })

    /** A fresh vault with the camera's two pictures hidden in Trips, and Trips' media list open. */
    private fun trips(): Pair<SecretActivity, MediaListActivity> {
        val vault = vault()
        import(vault, "Trips")
        return vault to folder(vault, "Trips")
    }

    /** [expected] holds now and after the app's process starts again. */
    private fun holdsAfterRestart(expected: List<Int?>) {
        assertEquals(expected, state())
        restart()
        assertEquals(expected, state())
    }

    @Test
    fun infoShowsThePictureResolutionAfterARestart() {
        val vault = vault()
        val following = Host.observers(app.media.folder.FolderManager.persister)
        import(vault, "Trips")
        val restarted = restart()
        // the closed vault no longer follows its folders: the new one takes its place
        assertEquals(following, Host.observers(app.media.folder.FolderManager.persister))
        val viewer = viewer(folder(restarted, "Trips"))
        tap(viewer.binding!!.alphaImageSecond)
        Host.idle(300)
        assertEquals("40x30", (ShadowDialog.getLatestDialog() as app.actionmenu.MediaInfoDialog).binding.text7.text.toString())
    }

    /** The viewer as a tap on the list's first media cell opens it. */
    private fun viewer(list: MediaListActivity): com.brisafen.gallery.GalleryActivity {
        tap((0 until list.binding.listView.childCount).map { list.binding.listView.getChildAt(it) }.first { it.isLongClickable })
        return open(com.brisafen.gallery.GalleryActivity::class.java, shadowOf(list).nextStartedActivity).also { Host.idle() }
    }

    @Test
    fun movingFromTheViewerTakesItOutOfItsVaultFolderAndThePager() {
        val viewer = viewer(trips().second)
        Viewer.more(viewer, R.id.fourth_button_layout)
        newFolder(viewer, "Lanterns")
        // the viewer keeps only the page left in Trips
        assertEquals(1, viewer.binding!!.viewPager.adapter!!.count)
        assertTrue(File(Environment.getExternalStorageDirectory(), ".albumSecret/Trips/" + viewer.controller!!.dataFactory.mediaList.single().fileName).exists())
        holdsAfterRestart(listOf(1, 2, 0, 1))
        assertEquals(listOf(1, 1), lanterns())
    }

    @Test
    fun restoringFromTheVaultTrashPutsItBackInItsFolder() {
        val (vault, list) = trips()
        act(list) { it.secondButtonLayout }
        act(trash(vault)) { it.sixthButtonLayout }
        holdsAfterRestart(listOf(2, 2, 0, 2))
    }

    @Test
    fun emptyTrashDeletesForGoodAndRestoreAllRestores() {
        val (vault, list) = trips()
        act(list) { it.secondButtonLayout }
        val trash = trash(vault)
        more(trash) { it.llClearALl }
        assertEquals(listOf(1, 1, 0, 1), state())
        assertEquals(vault.getString(R.string.trash_empty_title), trash.binding.titleText.text.toString())
        act(list) { it.secondButtonLayout }
        more(trash(vault)) { it.llRestoreAll }
        assertEquals(listOf(1, 1, 0, 1), state())
    }

    @Test
    fun deletingAFolderRemovesItAndItsFiles() {
        val list = trips().second
        more(list) { it.llDeleteFolder }
        assertTrue(list.isFinishing)
        holdsAfterRestart(listOf(null, 0, 0, 0))
    }

    @Test
    fun emptyVaultTrashOpensTitledAsTheTrash() {
        val vault = vault()
        val trash = trash(vault)
        assertEquals("Trash", trash.binding.rtlText.text.toString())
        assertEquals(vault.getString(R.string.trash_empty_title), trash.binding.titleText.text.toString())
    }

    /** The settings drawer as the more menu's settings row opens it. */
    private fun settings(vault: SecretActivity): SecretSettingLayoutBinding {
        tap(vault.binding.closeImage)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        tap(menu.findViewById(R.id.view_7f0a0296))
        Host.idle(500)
        return vault.binding.includedLayout
    }

    @Test
    fun hideEntrySwitchShowsThePremiumGateWhenUnpaid() {
        val vault = vault()
        val drawer = settings(vault)
        tap(drawer.switchLayout)
        Host.idle(300)
        val gate = ShadowDialog.getLatestDialog() as PremiumDialog
        assertTrue(gate.isShowing)
        assertEquals(View.VISIBLE, gate.binding.rootLayout.visibility)
        assertFalse(drawer.switchButton.isChecked)
        assertEquals(false, StorageUtil.getPref(false, "is_hide_normal_enter"))
    }

    @Test
    fun uninstallProtectionAsksForDeviceAdminAndTurnsOff() {
        val vault = vault()
        tap(settings(vault).uninstallLayout)
        val dialog = vault.uninstallHelper!!
        assertTrue(dialog.isShowing)
        tap(dialog.binding.subtitleView)
        val ask = shadowOf(vault).nextStartedActivityForResult
        val receiver = ComponentName(vault, MyDeviceAdminReceiver::class.java)
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.intent.action)
        assertEquals(receiver, ask.intent.getParcelableExtra<ComponentName>(DevicePolicyManager.EXTRA_DEVICE_ADMIN))
        // the system turns the receiver on and answers
        val dpm = vault.getSystemService(DevicePolicyManager::class.java)
        shadowOf(dpm).setActiveAdmin(receiver)
        shadowOf(vault).receiveResult(ask.intent, Activity.RESULT_OK, null)
        Host.idle(300)
        assertEquals(View.VISIBLE, dialog.binding.captionView.visibility)
        assertEquals(View.GONE, dialog.binding.subtitleView.visibility)
        // the link in the text turns it off after a confirmation
        val text = dialog.binding.captionView.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(dialog.binding.captionView)
        Host.idle(300)
        tap((ShadowDialog.getLatestDialog() as CountdownDialog).binding!!.actionText)
        Host.idle(1000)
        assertFalse(dpm.isAdminActive(receiver))
        assertEquals(View.VISIBLE, dialog.binding.subtitleView.visibility)
    }
}
