package com.brisafen.albumhelper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads2.RewardAdHandler
import app.core.dialog.ExitDialog
import app.core.dialog.RewardDialog
import app.filter.ui.FilterPresets
import ads.AdTypeResolver
import com.brinelin.image.ImageEditActivity
import com.brinelin.image.filter.database.WatchFilterRMDatabase
import com.brinelin.image.save.EditSaveActivity
import com.bumptech.glide.CommonUtils
import com.brisafen.common.premium.PremiumActivity
import com.brisafen.home.ui.activity.HomeActivity
import com.brisafen.welcome.WelcomeActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.measurement.w1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The photo editor opened as the app opens it from the home screen (CommonUtils.openMediaEditor on
 * a picture of the media store, the intent it starts): crop, filters, adjust, beauty, the pro-filter lock, save and
 * share, leaving. Legacy graphics draw no pixels, so the checks read what the code computes: the
 * colour matrices on a picture made in memory, the crop frame and the saved file's size and row.
 */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private lateinit var host: Activity

    @Before
    fun device() {
        // activities get their own display context, as on a device (the reward dialog reads the rotation)
        System.setProperty("robolectric.createActivityContexts", "true")
        Host.storage(true)
        MediaFilesHost.install()
        MediaStoreHost.putImage("DCIM/Camera", "a.jpg", 1_700_000_000, 400, 300)
        MediaStoreHost.putImage("DCIM/Camera", "b.png", 1_700_000_100, 300, 400)
        // from the launcher into the home screen, which opens the editor (the Play tab's Edit card does so)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        Host.idle(5000)
        host = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().visible().get()
        Host.idle()
    }

    @After
    fun restore() {
        System.clearProperty("robolectric.createActivityContexts")
    }

    /** Opens the editor on the media store's row [id] the way the app does. */
    private fun edit(id: Int): ImageEditActivity {
        val media = w1_2.B(host, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id"))
        shadowOf(host).clearNextStartedActivities()
        CommonUtils.openMediaEditor(host, media)
        val editor = Robolectric.buildActivity(ImageEditActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        Host.idle()
        return editor
    }

    /** A tap on a control of the editor's screens, which a user can see and hit; [sized] false for other areas' dialogs. */
    private fun tap(view: View, sized: Boolean = true) {
        assertTrue(view.isShown && (!sized || view.width > 0 && view.height > 0))
        view.performClick()
        Host.idle(300)
    }

    private fun tapItem(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        Host.idle(300)
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun touch(view: View, vararg xs: Float) {
        val t = SystemClock.uptimeMillis()
        xs.forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, view.height / 2f, 0))
        }
        Host.idle(300)
    }

    /** Drags a slider from its start to [fraction] of its track. */
    private fun slide(bar: SeekBar, fraction: Float) {
        val track = bar.width - bar.paddingLeft - bar.paddingRight
        touch(bar, bar.paddingLeft.toFloat(), bar.paddingLeft + track * fraction / 2, bar.paddingLeft + track * fraction)
    }

    /** A picture made in memory, each pixel run through [matrix] as a colour filter does. */
    private fun recolour(matrix: ColorMatrix, pixel: Int): Int {
        val m = matrix.array
        val c = intArrayOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel), Color.alpha(pixel))
        val out = IntArray(4) { r -> (m[r * 5] * c[0] + m[r * 5 + 1] * c[1] + m[r * 5 + 2] * c[2] + m[r * 5 + 3] * c[3] + m[r * 5 + 4]).toInt().coerceIn(0, 255) }
        return Color.argb(out[3], out[0], out[1], out[2])
    }

    private fun shown(editor: ImageEditActivity) = (editor.binding!!.cropImage.colorFilter as ColorMatrixColorFilter).let { f -> ColorMatrix().also { f.getColorMatrix(it) } }

    @Test
    fun cropThenFilterAdjustAndBeautySavesTheCropAndShares() {
        val editor = edit(1)
        val crop = editor.binding!!.cropImage
        tapItem(editor.findViewById(com.brinelin.image.R.id.recycler_view_4), 3)
        assertEquals(3f, crop.cropRect.width() * 4 / crop.cropRect.height(), 0.01f)
        // the chosen area in the picture's own pixels
        val area = RectF(crop.cropRect).also { Matrix().apply { crop.computeImageMatrix().invert(this) }.mapRect(it) }
        // each tool's panel resizes the crop view, which keeps the chosen area
        tap(editor.binding!!.llFilter)
        tapItem(editor.findViewById(com.brinelin.image.R.id.recycler_view_2), 1)
        tap(editor.binding!!.llAdjust)
        val steps = editor.findViewById<View>(com.brinelin.image.R.id.choose_seekbar)
        touch(steps, steps.width / 2f, steps.width * 0.5f + steps.width * 3.5f / 13)
        tap(editor.binding!!.llBeauty)
        slide(editor.findViewById(com.brinelin.image.R.id.first_seek_bar_2), 0.5f)
        tap(editor.binding!!.previewImage)
        val sheet = ShadowDialog.getLatestDialog()
        tap(sheet.findViewById(com.brinelin.image.R.id.subtitle_text_7))
        val saved = host.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_data"),
            "_display_name LIKE 'gallery_edit_%'", null, null)!!.use { assertEquals(1, it.count); it.moveToFirst(); File(it.getString(0)) }
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(saved.path, it) }
        assertEquals(area.width(), size.outWidth.toFloat(), 2f)
        assertEquals(area.height(), size.outHeight.toFloat(), 2f)
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(EditSaveActivity::class.java.name, next.component?.className)
        val save = Robolectric.buildActivity(EditSaveActivity::class.java, next).setup().visible().get()
        Host.idle(1500)
        assertEquals(save.getString(com.brinelin.image.R.string.image_ready), save.binding!!.shareLabel.text.toString())
        // the status line is drawn in the theme's title colour, not left transparent
        assertNotEquals(0, Color.alpha(save.binding!!.shareLabel.currentTextColor))
        tapItem(save.binding!!.shareGroup, 2)
        val chooser = shadowOf(save).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.whatsapp", share.`package`)
        assertEquals(saved.name, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        // an unpaid user is offered premium under the share row
        tap(save.binding!!.vipBar)
        assertEquals(PremiumActivity::class.java.name, shadowOf(save).nextStartedActivity.component?.className)
        // the thumbnail opens the saved picture full screen
        tap(save.binding!!.thumbnail)
        assertEquals(View.VISIBLE, save.binding!!.scaleContainer.visibility)
    }

    @Test
    fun replaceWritesTheCropOverTheOriginal() {
        val editor = edit(1)
        tapItem(editor.findViewById(com.brinelin.image.R.id.recycler_view_4), 1)
        tap(editor.binding!!.previewImage)
        tap(ShadowDialog.getLatestDialog().findViewById(com.brinelin.image.R.id.footer_text_2))
        Host.idle(1000)
        val original = host.contentResolver.query(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"),
            arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(original, it) }
        // the 400 x 300 picture is now its square crop, and no new picture was added
        assertEquals(size.outWidth, size.outHeight)
        assertTrue(size.outWidth in 1..300)
        assertEquals(0, host.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
            "_display_name LIKE 'gallery_edit_%'", null, null)!!.use { it.count })
        assertEquals(EditSaveActivity::class.java.name, shadowOf(editor).nextStartedActivity.component?.className)
    }

    @Test
    fun rulerTurnsThePictureRotateAndMirrorTurnAndFlipIt() {
        val editor = edit(1)
        val crop = editor.binding!!.cropImage
        val ruler = editor.findViewById<View>(com.brinelin.image.R.id.ruler_view)
        val tick = editor.resources.getDimension(com.brinelin.image.R.dimen.crop_seek_bar_tick_spacing)
        // five ticks to the left turn 10 degrees (two a tick), too far from 15 to snap
        touch(ruler, ruler.width / 2f, ruler.width / 2f - 2.5f * tick, ruler.width / 2f - 5 * tick)
        assertEquals(10f, crop.getCurrentAngle(), 0.1f)
        val label = editor.findViewById<TextView>(com.brinelin.image.R.id.second_text_4)
        assertEquals(editor.getString(com.brinelin.image.R.string.recover), label.text.toString())
        val rotate = editor.findViewById<View>(com.brinelin.image.R.id.second_layout_3)
        tap(rotate)
        assertEquals(0f, crop.getCurrentAngle(), 0.1f)
        assertEquals(editor.getString(com.brinelin.image.R.string.rotate), label.text.toString())
        tap(rotate)
        assertEquals(90f, crop.getCurrentAngle(), 0.1f)
        tap(editor.findViewById(com.brinelin.image.R.id.first_layout_3))
        val m = FloatArray(9).also { crop.computeImageMatrix().getValues(it) }
        assertTrue(m[Matrix.MSCALE_X] * m[Matrix.MSCALE_Y] - m[Matrix.MSKEW_X] * m[Matrix.MSKEW_Y] < 0)
    }

    @Test
    fun filterAndBrightnessRecolourThePicture() {
        val editor = edit(1)
        val presets = editor.filterConfig
        tap(editor.binding!!.llFilter)
        tapItem(editor.findViewById(com.brinelin.image.R.id.recycler_view_2), 1)
        val skin = Color.rgb(200, 150, 120)
        // blues at its starting strength, 0.8 of the way from the picture as it is
        val blues = ColorMatrix().apply { array.indices.forEach { array[it] += (FilterPresets.matrixBlues[it] - array[it]) * 0.8f } }
        assertEquals(recolour(blues, skin), recolour(shown(editor), skin))
        assertNotEquals(skin, recolour(shown(editor), skin))
        tap(editor.binding!!.llAdjust)
        val steps = editor.findViewById<View>(com.brinelin.image.R.id.choose_seekbar)
        // step +3 of -6..6: brightness 0.4 + 1.2 * 9 / 12 = 1.3 over the filter
        touch(steps, steps.width / 2f, steps.width * 0.5f + steps.width * 3.5f / 13)
        assertEquals(1.3f, presets.selectedFilter!!.brightness, 0.01f)
        val brighter = ColorMatrix(blues).apply { postConcat(ColorMatrix().apply { setScale(1.3f, 1.3f, 1.3f, 1f) }) }
        assertEquals(recolour(brighter, skin), recolour(shown(editor), skin))
        // saturation at its lowest step (0) greys the picture
        tap(editor.findViewById(com.brinelin.image.R.id.third_option))
        touch(steps, steps.width / 2f, steps.width * 0.5f / 13)
        val grey = recolour(shown(editor), skin)
        assertEquals(Color.red(grey), Color.green(grey))
        assertEquals(Color.green(grey), Color.blue(grey))
    }

    @Test
    fun beautyAtTwoStrengthsGivesTwoResults() {
        val editor = edit(2)
        tap(editor.binding!!.llBeauty)
        val crop = editor.binding!!.cropImage
        // decoded files carry no pixels under legacy graphics: the picture's pixels are made in memory
        val face = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        for (x in 0 until 40) for (y in 0 until 40) face.setPixel(x, y, if ((x + y) % 2 == 0) Color.rgb(220, 160, 130) else Color.rgb(180, 120, 100))
        crop.setImageBitmap(face)
        fun pixels() = (crop.drawable as BitmapDrawable).bitmap.let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }
        val before = pixels()
        val smooth = editor.findViewById<SeekBar>(com.brinelin.image.R.id.first_seek_bar_2)
        slide(smooth, 0.3f)
        val light = pixels()
        slide(smooth, 0.8f)
        val strong = pixels()
        assertFalse(before.contentEquals(light))
        assertFalse(light.contentEquals(strong))
        assertEquals("${smooth.progress}", editor.findViewById<TextView>(com.brinelin.image.R.id.first_value_text).text.toString())
        slide(editor.findViewById(com.brinelin.image.R.id.second_seek_bar_2), 0.5f)
        assertTrue(Color.red(pixels()[1]) > Color.red(before[1]))
    }

    @Test
    fun proFilterStaysLockedUntilTheRewardUnlocksIt() {
        val editor = edit(1)
        val presets = editor.filterConfig
        val pro = presets.filters.indexOfFirst { it.filterId == "r4" }
        tap(editor.binding!!.llFilter)
        tapItem(editor.findViewById(com.brinelin.image.R.id.recycler_view_2), pro)
        assertEquals(View.VISIBLE, editor.binding!!.vipLock.visibility)
        // saving asks for the reward instead
        tap(editor.binding!!.previewImage)
        val reward = ShadowDialog.getLatestDialog() as RewardDialog
        tap(reward.binding.bottomLayout, false)
        // no ad fills here: the dialog says so and the filter stays locked
        assertEquals(editor.getString(app.android.wallpaper.backgrounds.livewallpapers3d.R.string.ad_fail), reward.binding.messageText.text.toString())
        assertTrue(presets.isCurrentFilterLocked)
        assertTrue(WatchFilterRMDatabase.instance!!.repository.dao.getAll().isEmpty())
        // an ad that fills, as the SDK hands one over, and the user watches it to the end
        RewardAdHandler.ads[AdTypeResolver.cache.adUnitIdEleven] = object : RewardedAd() {
            override fun show(activity: Activity, listener: OnUserEarnedRewardListener) = listener.onUserEarnedReward(object : RewardItem {})
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {}
        }
        tap(reward.binding.bottomLayout, false)
        assertFalse(reward.isShowing)
        assertFalse(presets.isCurrentFilterLocked)
        assertEquals(View.GONE, editor.binding!!.vipLock.visibility)
        val rows = WatchFilterRMDatabase.instance!!.repository.dao.getAll()
        assertEquals(listOf("r4" to true), rows.map { it.filterId to it.isWatch })
        // the second picture's editor finds it unlocked
        assertFalse(edit(2).filterConfig.filters[pro].isLocked)
    }

    @Test
    fun leavingAsksFirstAndWarnsOfEdits() {
        val editor = edit(1)
        editor.onBackPressed()
        Host.idle(300)
        val plain = ShadowDialog.getLatestDialog() as ExitDialog
        assertEquals(editor.getString(com.brinelin.image.R.string.message_back_edit), plain.bindingProfile!!.emailText.text.toString())
        tap(plain.bindingProfile!!.nameText, false)
        assertFalse(editor.isFinishing)
        tapItem(editor.findViewById(com.brinelin.image.R.id.recycler_view_4), 1)
        editor.onBackPressed()
        Host.idle(300)
        val warning = ShadowDialog.getLatestDialog() as ExitDialog
        assertEquals(editor.getString(com.brinelin.image.R.string.message_back), warning.bindingProfile!!.emailText.text.toString())
        tap(warning.bindingProfile!!.emailText, false)
        assertTrue(editor.isFinishing)
    }
}
