package app.edit.panel

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.action.BaseCollagePanel
import app.ui.binding.SeekbarPanelBinding
import com.brinelin.image.ImageEditActivity
import com.brinelin.image.beauty.MagicJni
import java.nio.ByteBuffer

/**
 * The photo editor's beauty tab: the first slider smooths the skin, the second whitens it. Both
 * run MagicJni over the image's pixels stored on the first change, and the result replaces the
 * picture shown in the crop view.
 */
class ThirdPanel(private val activity: ImageEditActivity, parent: ViewGroup) : BaseCollagePanel(activity) {

    val rootView: View = LayoutInflater.from(activity).inflate(R.layout.edit_beauty_layout, parent, false)

    private val binding: SeekbarPanelBinding? = DataBindingUtil.bind(rootView)

    /** The stored pixels handed to MagicJni; ImageEditActivity frees them when it is released. */
    var bitmapBuffer: ByteBuffer? = null

    /** True while the picture carries no beauty change; a save sets it back. */
    var initialized = true

    val isLoaded: Boolean get() = initialized

    init {
        binding?.firstSeekBar?.setOnSeekBarChangeListener(SliderListener(true))
        binding?.secondSeekBar?.setOnSeekBarChangeListener(SliderListener(false))
    }

    fun applyBeauty(smooth: Boolean, progress: Int) {
        val image = activity.binding?.cropImage ?: return
        val buffer = bitmapBuffer ?: (image.drawable as? BitmapDrawable)?.bitmap?.let {
            MagicJni.jniStoreBitmapData(it).also { data ->
                MagicJni.jniInitMagicBeautify(data)
                bitmapBuffer = data
            }
        } ?: return
        val level = progress / 100f
        if (smooth) MagicJni.jniStartSkinSmooth(level) else MagicJni.jniStartWhiteSkin(level)
        image.setImageBitmap(MagicJni.jniGetBitmapFromStoredBitmapData(buffer))
        initialized = false
    }

    private inner class SliderListener(private val smooth: Boolean) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            (if (smooth) binding?.firstValueText else binding?.secondValueText)?.text = "$progress"
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            applyBeauty(smooth, seekBar?.progress ?: 0)
        }
    }
}
