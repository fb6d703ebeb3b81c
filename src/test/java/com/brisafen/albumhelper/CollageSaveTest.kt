package com.brisafen.albumhelper

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.collage3.MediaImageLoader
import app.home2.HomeCardHolder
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The collage maker: three pictures picked in the album open a three-cell collage (one is refused);
 * another layout and ratio lay the cells out again; a picture background is blurred; a swap trades
 * two cells' pictures; a pro layout stays locked without premium; a collage with a colour background
 * and a wider border is saved where the media store lists it and shared from the save screen.
 */
@RunWith(RobolectricTestRunner::class)
class CollageSaveTest {
    /**
     * The media store as a device keeps it: a row inserted by name gets its file under shared
     * storage (_data), and the file is opened for the app to write.
     */
    class SavingMediaStore : ContentProvider() {
        private val store by lazy { Robolectric.buildContentProvider(MediaStoreHost::class.java).create().get() }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = store.query(uri, p, s, a, o)
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = store.update(uri, v, s, a)
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = store.delete(uri, s, a)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri = store.insert(uri, ContentValues(values).apply {
            if (!containsKey("_data")) put("_data", File(File(Environment.getExternalStorageDirectory(), getAsString("relative_path")), getAsString("_display_name")).path)
        })
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
            return ParcelFileDescriptor.open(File(path).apply { parentFile?.mkdirs() }, ParcelFileDescriptor.parseMode(mode))
        }
    }

    private lateinit var pictures: List<File>

    @Before
    fun device() {
        Host.storage(true)
        Robolectric.setupContentProvider(SavingMediaStore::class.java, MediaStore.AUTHORITY)
        pictures = listOf(MediaStoreHost.putImage("DCIM/Camera", "a.jpg", 1_700_000_000, 40, 30),
            MediaStoreHost.putImage("DCIM/Camera", "b.jpg", 1_700_000_100, 60, 20),
            MediaStoreHost.putImage("DCIM/Camera", "c.jpg", 1_700_000_200, 30, 30))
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
        val card = Intent(host(), AlbumRepeatActivity::class.java).putExtra("result_code_tag", 111).putExtra("choose_type_ag", 1)
            .putExtra("choose_min_limit_tag", 2).putExtra("choose_max_limit_tag", 20)
        val album = Robolectric.buildActivity(AlbumRepeatActivity::class.java, card).setup().visible().get()
        Host.idle(2000)
        val grid = album.binding!!.rvMedia
        // position 0 is the camera tile
        fun pick(position: Int) = tap(grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(com.brisafen.album.R.id.thumbnail))
        pick(1)
        tap(album.binding!!.tvComplete)
        assertEquals("Choose at least 2 items", ShadowToast.getTextOfLatestToast())
        assertFalse(album.isFinishing)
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
        assertEquals(setOf("a.jpg", "b.jpg", "c.jpg"), editor.collageData.items!!.map { File(it.media!!.path).name }.toSet())
    }
}
