/*
 * Builds the image background sub-panel: a seek bar and a horizontal list holding an empty entry,
 * the extra entries, and one entry per config item with media. Seek values become fractions and go
 * to onAdapterClick. The cancel and confirm views are wired through B_2.E to
 * ImagePanelClickListener with modes 0 and 1.
 */
package app.core.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.BaseCollagePanel
import app.action.SeekBarListener
import app.collage.CollageAdapter
import app.collage.config.CollageConfig
import app.collage.databinding.CollageBackgroundImageLayoutBinding as ImageBackgroundBinding
import app.core.base.BaseActivity
import com.google.android.gms.internal.play_billing.B_2

class ImageBackgroundPanel(
    val activity: BaseActivity,
    parentView: ViewGroup,
    val collageConfig: CollageConfig,
    val selectCallback: PanelCallback,
    val onItemSelected: BackgroundValueListener,
    val onProgressChanged: BackgroundValueListener,
    val onAdapterClick: BackgroundClickListener,
) : BaseCollagePanel(activity) {

    var selectedItem: ImageBean? = null

    val emptyItem = ImageBean("", 1, 0)

    val extraItems = mutableListOf<ImageBean>()

    val imagePickListener = ImageItemListener(this, 0)

    val adapter = CollageAdapter(activity, ImageItemListener(this, 1))

    val rootView: View = LayoutInflater.from(activity)
        .inflate(R.layout.collage_background_image_layout, parentView, false)

    val binding: ImageBackgroundBinding? = DataBindingUtil.bind(rootView)

    /**
     * Declared before init, so it is filled from collageConfig before refreshList first runs.
     */
    var items: ArrayList<ImageBean>? = buildItems()

    init {
        binding?.color?.adapter = adapter
        binding?.color?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.seek?.progress = 60
        // Called directly, so 0.6f and the label reach onAdapterClick during construction.
        updateProgress(60)
        refreshList()

        binding?.cancel?.let { B_2.E(it, 100L, ImagePanelClickListener(this, 0)) }
        binding?.confirm?.let { B_2.E(it, 100L, ImagePanelClickListener(this, 1)) }
        binding?.seek?.setOnSeekBarChangeListener(SeekBarListener(1, this))
    }

    /**
     * index is the position in collageConfig.items, so skipped items leave gaps: with media only
     * on items 0 and 2, the beans get 0 and 2.
     */
    fun buildItems() = ArrayList(
        collageConfig.items?.mapIndexedNotNull { index, c ->
            c.media?.let {
                ImageBean(it.path, 2, index)
            }
        } ?: emptyList()
    )

    fun updateProgress(progress: Int) {
        val value = progress * 1f / 100
        onAdapterClick.invoke(value)
        binding?.seekValue?.text = "$progress"
    }

    fun refreshList() {
        val list = mutableListOf<ImageBean>()
        list.add(emptyItem)
        list.addAll(extraItems)
        items?.let { list.addAll(it) }
        // Positions are renumbered over the whole list, with emptyItem always 0; one extra entry
        // and two config images give positions 0 to 3.
        list.forEachIndexed { index, c -> c.position = index }
        adapter.setItems(list)
    }

}
