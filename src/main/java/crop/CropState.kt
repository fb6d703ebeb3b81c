package crop

import com.brinelin.image.R

/** The crop panel's picked ratio. items lists the ratios offered, free first. */
class CropState {
    var item: EditItem? = null

    companion object {
        /** Width over height per item type; type 0 is free (0 keeps the image's own ratio). */
        private val ratios = floatArrayOf(0f, 1f, 4f / 3f, 3f / 4f, 16f / 9f, 9f / 16f)

        private val icons = intArrayOf(R.drawable.lib_crop_free, R.drawable.lib_crop_1_1, R.drawable.lib_crop_4_3,
            R.drawable.lib_crop_3_4, R.drawable.lib_crop_16_9, R.drawable.lib_crop_9_16)

        val items: List<EditItem> = ratios.indices.map { EditItem(it, it, icons[it]) }

        fun ratioOf(item: EditItem): Float = ratios.getOrElse(item.type) { 0f }
    }
}
