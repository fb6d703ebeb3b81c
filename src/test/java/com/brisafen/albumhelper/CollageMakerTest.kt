package com.brisafen.albumhelper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.collage3.MediaImageLoader
import com.brisafen.album.AlbumRepeatActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.welcome.WelcomeActivity
import com.callevex.collage.CollageActivity
import com.callevex.collage.save.CollageSaveActivity
import com.google.android.gms.internal.measurement.w1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The collage maker: three pictures picked in the album open a three-cell collage (one is refused);
 * another layout and ratio lay the cells out again; a picture background is blurred; a swap trades
 * two cells' pictures; a pro layout stays locked without premium; a collage with a colour background
 * and a wider border is saved at the collage's own size, where the media store lists it, and shared
 * from the save screen, which keeps showing it across a rotation.
 */
@RunWith(RobolectricTestRunner::class)
class CollageMakerTest {
    private lateinit var pictures: List<File>
    private lateinit var home: HomeActivity

    @Before
    fun device() {
        // activities get their own display context, as on a device (the reward dialog reads the rotation)
        System.setProperty("robolectric.createActivityContexts", "true")
        Host.storage(true)
        MediaFilesHost.install()
        pictures = listOf(MediaStoreHost.putImage("DCIM/Camera", "a.jpg", 1_700_000_000, 40, 30),
            MediaStoreHost.putImage("DCIM/Camera", "b.jpg", 1_700_000_100, 60, 20),
            MediaStoreHost.putImage("DCIM/Camera", "c.jpg", 1_700_000_200, 30, 30))
        // from the launcher into the home screen, which scans the media
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        Host.idle(5000)
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().get()
        Host.idle()
    }

    @After
    fun restore() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    /** The editor on the three pictures, handed over as the album's result hands them. */
    private fun editor(): CollageActivity {
        CollageActivity.pendingPhotos = pictures.mapTo(ArrayList()) { MediaImageLoader().apply { media = w1_2.B(host(), Uri.fromFile(it)) } }
        return Robolectric.buildActivity(CollageActivity::class.java).setup().visible().get().also { Host.idle(1000) }
    }

    private fun host() = org.robolectric.RuntimeEnvironment.getApplication()

    private fun find(v: View, pred: (View) -> Boolean): View? {
        if (pred(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), pred)?.let { return it }
        return null
    }

    /** The list of the open tool (or sub-panel) in group. */
    private fun list(group: ViewGroup) = find(group) { it is RecyclerView } as RecyclerView

    private fun tap(v: View) {
        v.performClick()
        Host.idle(300)
    }

    @Test
    fun pickingThreePicturesOpensThreeCellsAndOneIsRefused() {
        // the album as the Play tab's Collage card opens it: 2 to 20 pictures, result 111
        val card = Intent(home, AlbumRepeatActivity::class.java).putExtra("result_code_tag", 111).putExtra("choose_type_ag", 1)
            .putExtra("choose_min_limit_tag", 2).putExtra("choose_max_limit_tag", 20)
        val album = Robolectric.buildActivity(AlbumRepeatActivity::class.java, card).setup().visible().get()
        val grid = album.binding!!.rvMedia
        Host.until { grid.findViewHolderForAdapterPosition(3) != null }
        // position 0 is the camera tile
        fun pick(position: Int) = tap(grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(com.brisafen.album.R.id.thumbnail))
        pick(1)
        // one picture: "complete" stays off, as the minimum of two says
        assertFalse(album.binding!!.tvComplete.isEnabled)
        pick(2)
        pick(3)
        tap(album.binding!!.tvComplete)
        assertEquals(111, shadowOf(album).resultCode)
        // the Play tab's result handler hands the picked pictures to the editor it starts
        CollageActivity.pendingPhotos = app.task.MediaHelper.selectedMedias!!.mapTo(ArrayList()) { MediaImageLoader().apply { media = it } }
        val editor = Robolectric.buildActivity(CollageActivity::class.java).setup().visible().get()
        Host.idle(1000)
        assertFalse(editor.isFinishing)
        val collage = editor.binding!!.collageView
        assertEquals(3, collage.collageLayout!!.cellList.size)
        assertEquals(3, collage.childCount)
        assertEquals(setOf("a.jpg", "b.jpg", "c.jpg"), editor.collageData.items!!.map { it.media!!.fileName }.toSet())
    }

    /** The holder at [position] of [list], scrolled into view. */
    private fun item(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        Host.idle(300)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun touch(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        Host.idle(300)
    }

    @Test
    fun anotherLayoutAndRatioLayTheCellsOut() {
        val editor = editor()
        val b = editor.binding!!
        val collage = b.collageView
        // the layout tool is open first: the third layout puts the three pictures in one column
        tap(item(list(b.frameLayout28), 2))
        val cells = collage.collageLayout!!.cellList.map { it.bounds!! }
        assertEquals(3, cells.size)
        cells.forEach { assertEquals(collage.width.toFloat(), it.width(), 1f) }
        assertTrue(cells[0].bottom <= cells[1].top && cells[1].bottom <= cells[2].top)
        // the ratio tool: 1.9 wide for one high
        tap(b.alphaLayout16)
        tap(item(list(b.frameLayout28), 6))
        assertEquals(1.9f, collage.width.toFloat() / collage.height, 0.05f)
        assertEquals(collage.width.toFloat(), collage.collageLayout!!.cellList[2].bounds!!.width(), 1f)
        assertEquals(collage.height.toFloat(), collage.collageLayout!!.cellList[2].bounds!!.bottom, 1f)
    }

    @Test
    fun aPictureBackgroundIsBlurred() {
        val editor = editor()
        val b = editor.binding!!
        tap(b.alphaLayout22)
        // the background tool's "image" entry lists the collage's pictures
        tap(item(list(b.frameLayout28), 1))
        tap(item(list(b.frameLayout29), 1))
        Host.idle(2000)
        val blur = b.blurImageView
        val source = blur.sourceBitmap
        assertNotNull(source)
        val blurred = (blur.blurImageView!!.drawable as BitmapDrawable).bitmap
        assertNotEquals(source, blurred)
        // the blurred copy is made small (a twelfth of the screen at most) and stretched over the picture
        assertTrue(blurred.width <= source!!.width && blurred.width > 0)
        assertEquals(View.VISIBLE, blur.blurImageView!!.visibility)
    }

    @Test
    fun swapTradesTwoCellsPictures() {
        val editor = editor()
        val collage = editor.binding!!.collageView
        val before = editor.collageData.items!!.map { it.media!!.path }
        val cells = collage.collageLayout!!.cellList.map { it.bounds!! }
        touch(collage, cells[0].centerX(), cells[0].centerY())
        // the chosen cell's tools: the first is swap
        val tools = list(editor.binding!!.frameLayout28.getChildAt(editor.binding!!.frameLayout28.childCount - 1) as ViewGroup)
        tap(item(tools, 0).findViewById(com.callevex.collage.R.id.img))
        touch(collage, cells[2].centerX(), cells[2].centerY())
        val after = editor.collageData.items!!.map { it.media!!.path }
        assertEquals(listOf(before[2], before[1], before[0]), after)
    }

    @Test
    fun aChosenCellsEdgeHandleResizesTheCellsOnBothSides() {
        val editor = editor()
        val collage = editor.binding!!.collageView
        val cells = collage.collageLayout!!.cellList
        touch(collage, cells[0].bounds!!.centerX(), cells[0].bounds!!.centerY())
        // the next frame draws the chosen cell's handles; the rightmost sits on the edge it shares with the second cell
        collage.draw(Canvas(Bitmap.createBitmap(collage.width, collage.height, Bitmap.Config.ARGB_8888)))
        val handle = collage.dragRegions!!.maxBy { it.iconRect.centerX() }.iconRect
        assertTrue("$handle", handle.width() > 0 && handle.height() > 0)
        val edges = { listOf(cells[0].bounds!!.right / collage.width, cells[1].bounds!!.left / collage.width) }
        val before = edges()
        val t = SystemClock.uptimeMillis()
        for ((action, shift) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f))
            collage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, action, handle.centerX() + shift, handle.centerY(), 0))
        Host.idle(300)
        // the edge moved right on both sides: the first cell is wider, the second narrower
        val after = edges()
        assertTrue("$before -> $after", after[0] > before[0] + 0.05f && after[1] > before[1] + 0.05f)
    }

    @Test
    fun aProLayoutStaysLockedForAFreeUser() {
        val editor = editor()
        val b = editor.binding!!
        val layouts = list(b.frameLayout28)
        val pro = editor.collageData.layouts!!.indexOfFirst { it.isPro }
        val holder = item(layouts, pro)
        assertEquals(View.VISIBLE, holder.findViewById<View>(com.callevex.collage.R.id.badge).visibility)
        tap(holder)
        assertTrue(editor.collageData.selectedLayout!!.isPro)
        assertEquals(View.VISIBLE, b.vipLockView.visibility)
        // saving asks for the reward instead of opening the save sheet
        tap(b.saveButton)
        assertTrue(editor.offlineDialog!!.isShowing)
        assertEquals(null, editor.exitDialog)
        assertEquals(null, shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun theSelectedBackgroundShowsFromTheStart() {
        val editor = editor()
        // the colours entry is selected when the collage opens: its colour lies behind the cells and margins
        assertEquals(editor.collageData.selectedBackground!!.backgroundColor.toInt(), (editor.binding!!.blurImageView.background as? ColorDrawable)?.color)
    }

    @Test
    fun aCollageWithColourAndBorderIsSavedListedAndShared() {
        val editor = editor()
        val b = editor.binding!!
        // a colour background: the colours entry, a swatch, confirm
        tap(b.alphaLayout22)
        tap(item(list(b.frameLayout28), 3))
        tap(item(list(b.frameLayout29), 2))
        val confirm = host().getString(com.callevex.collage.R.string.collage_confirm)
        tap(find(b.frameLayout29) { it.contentDescription == confirm }!!)
        val colour = editor.collageData.selectedBackground!!.backgroundColor.toInt()
        assertNotEquals(-1, colour)
        assertEquals(colour, (b.blurImageView.background as ColorDrawable).color)
        // a border colour and a wider border, dragged on the width bar
        tap(b.alphaLayout19)
        tap(item(list(b.frameLayout28), 5))
        val bar = find(b.frameLayout28) { it is SeekBar } as SeekBar
        touch(bar, bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.9f, bar.height / 2f)
        val width = editor.collageData.borderWidth
        assertTrue(width > 0f)
        assertEquals(width, b.collageView.cellPaint.strokeWidth, 0.01f)
        assertEquals(editor.collageData.selectedBorder!!.color.toInt(), b.collageView.cellPaint.color)
        // save, normal size, once the cells show their pictures (the save takes the collage as it is drawn)
        Host.until { editor.collageData.items!!.all { it.target!!.drawable != null } }
        tap(b.saveButton)
        tap(editor.exitDialog!!.binding!!.rlNormal)
        Host.idle(2000)
        val saved = File(CollageSaveActivity.savedPath!!)
        assertTrue(saved.length() > 0)
        // the collage alone: its cells within the outer margin, and no band beside it
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(saved.path, it) }
        val margin = 2 * editor.collageData.margin!!.outerMargin
        assertEquals(b.collageView.width + margin, size.outWidth.toFloat(), 1f)
        assertEquals(b.collageView.height + margin, size.outHeight.toFloat(), 1f)
        host().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_data", "is_pending"), "_display_name=?", arrayOf(saved.name), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(saved.path, it.getString(0))
            assertEquals(0, it.getInt(1))
        }
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(CollageSaveActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(CollageSaveActivity::class.java, next).setup().visible()
        Host.idle(1500)
        // a rotation makes the save screen anew, which still shows the saved collage
        screen.recreate()
        Host.idle(1500)
        val save = screen.get()
        assertEquals(View.GONE, save.binding!!.loadingView.visibility)
        assertEquals(View.VISIBLE, save.binding!!.cardView.visibility)
        val shares = save.binding!!.shareGroup
        assertTrue(shares.isEnabled)
        // WhatsApp installed: its button shares the collage with it; "more" offers every app
        shadowOf(save.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp"; applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" } })
        tap(item(shares, 2))
        val whatsapp = shadowOf(save).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertEquals(saved.name, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        tap(item(shares, 6))
        val more = shadowOf(save).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, more.action)
        assertEquals(null, more.`package`)
    }
}
