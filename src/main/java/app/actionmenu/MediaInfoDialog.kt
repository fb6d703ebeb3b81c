package app.actionmenu

import android.app.Activity
import android.app.Dialog
import android.graphics.BitmapFactory
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.TextItemBinding
import app.format.FileFormats
import com.brisafen.common.media.data.MediaData

/**
 * The viewer's info sheet (gallery_media_info_dialog): name, size, resolution, date and path of one item.
 * showPath is false for vault items, whose real location stays hidden.
 */
class MediaInfoDialog(activity: Activity, private val showPath: Boolean) : Dialog(activity) {

    val binding: TextItemBinding = DataBindingUtil.inflate(layoutInflater, 2131558546, null, false)

    init {
        setContentView(binding.root)
        binding.icon.setOnClickListener { dismiss() }
    }

    fun setMediaData(mediaData: MediaData) {
        binding.text9.text = mediaData.fileName
        binding.text6.text = FileFormats.formatSize(mediaData.size)
        // an item that carries no resolution (the vault keeps none) shows its file's
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true; outWidth = mediaData.mediaWidth; outHeight = mediaData.mediaHeight }
        if (bounds.outWidth <= 0) BitmapFactory.decodeFile(mediaData.resultAbsolutePath, bounds)
        binding.text7.text = "${bounds.outWidth}x${bounds.outHeight}"
        binding.text12.text = FileFormats.formatDate(mediaData.modifyTime)
        binding.text13.text = mediaData.path
        binding.text13.visibility = if (showPath) View.VISIBLE else View.GONE
    }
}
