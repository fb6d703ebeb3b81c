/*
 * Hosts the horizontal list of collage backgrounds and holds the current choice. Item clicks go to
 * a mode 0 BackgroundClickListener, which may place a color, gradient or image sub-panel in
 * coverTools. Whatever is committed comes back through selectBackground, which moves the adapter
 * frame and calls onBackgroundChanged. The sub-panels are kept in fields here so later clicks
 * reuse them.
 */
package app.core.media

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.BaseCollagePanel
import app.collage.CollageItemAdapter
import app.collage.config.CollageConfig
import app.collage.databinding.RecyclerItemBinding as BindingBase
import app.collage2.CollageStateHandler
import app.collage3.BackgroundType
import app.collage3.CollageBackground
import app.core.logging.LoggerRegistry
import com.callevex.collage.CollageActivity

class CollageBackgroundPanel(
    val activity: CollageActivity,
    parentView: ViewGroup,
    val collageConfig: CollageConfig,
    val coverTools: FrameLayout,
    val onBackgroundChanged: CollageStateHandler,
    val onSelectedChanged: CollageStateHandler,
) : BaseCollagePanel(activity) {

    val backgroundAdapter = CollageItemAdapter(
        activity, BackgroundClickListener(this, 0)
    )

    val rootView: View = LayoutInflater.from(activity)
        .inflate(R.layout.collage_background_layout, parentView, false)

    val binding: BindingBase? = DataBindingUtil.bind(rootView)

    var selectedBackground: CollageBackground? = null
    /**
     * The SELECT item clicked last; BackgroundClickListener clears its flag when another type is
     * clicked.
     */
    var lastBackground: CollageBackground? = null

    init {
        binding?.recyclerView?.adapter = backgroundAdapter
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // selectedBackground is still null here, so the list starts with no frame.
        backgroundAdapter.setFrame(selectedBackground)
        backgroundAdapter.setItems(collageConfig.backgrounds)
    }

    /**
     * A SELECT selection is switched off and committed again, so onBackgroundChanged sees the
     * cleared flag.
     */
    override fun release() {
        selectedBackground?.apply {
            if (type == BackgroundType.SELECT) {
                selected = false
                selectBackground(this)
            }
        }
    }

    var gradientPanel: ColorPanel? = null

    var colorPanel: ColorPanel? = null

    var imagePanel: ImageBackgroundPanel? = null

    var ready = true

    fun selectBackground(value: CollageBackground?) {
        // Debug log; the message is built only once, for the first tree that is loggable
        if (LoggerRegistry.Forest.isLoggable()) {
            var message: String? = null
            for (tree in LoggerRegistry.trees) {
                if (message == null) {
                    if (tree.isLoggable()) {
                        message = "chooseCollageBackground: collageBackground: $value"
                    }
                }
                // log runs for every tree, with whatever message has been built so far.
                tree.log(Log.DEBUG, message, null)
            }
        }
        // The field is set before setFrame and the callback so both see the new value.
        selectedBackground = value
        backgroundAdapter.setFrame(selectedBackground)
        onBackgroundChanged.invoke(value)
    }

    fun clearCoverTools() {
        coverTools.removeAllViews()
    }

}
