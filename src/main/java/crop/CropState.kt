package crop

import com.brinelin.image.R

/** The crop panel's picked ratio. items lists the ratios offered, free first. */
class CropState {
    var item: EditItem? = null

    companion object {
        /** Width over height per item type; type 0 is free (0 keeps the image's own ratio). */
        private val ratios = floatArrayOf(0f, 1f, 4f / 3f, 3f / 4f, 16f / 9f, 9f / 16f)

        val items: List<EditItem> = ratios.indices.map { EditItem(it, it, R.drawable.lib_crop_ratio) }

        fun ratioOf(item: EditItem): Float = ratios.getOrElse(item.type) { 0f }
    }
}
