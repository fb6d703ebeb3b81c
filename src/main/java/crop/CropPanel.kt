/*
 * Builds the crop panel from edit_crop_layout: a horizontal list of aspect-ratio items, a ruler
 * that rotates the crop view, a reset label and a rotate button. Clicking a ratio item logs an
 * analytics event, applies its rate to the activity's crop image and shows the reset label.
 * Touching the crop view hides that label again while a ratio is selected. The ruler and crop view
 * keep each other in step through listeners, and a non-zero angle sets ratioMode, which switches
 * the button to its recover look.
 */
package crop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.collage.CollageItemAdapter
import com.brinelin.image.ImageEditActivity
import com.brinelin.image.R
import com.brinelin.image.crop.view.CropImageView
import com.google.android.gms.internal.play_billing.B_2
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.CropPanelBinding as ImageEditActivityBinding
import app.ui.binding.RulerPanelBinding
import androidx.core.graphics.drawable.DrawableCompat
import logging.LoggerRegistry
import app.action.BaseCollagePanel
import app.core.base.DrawerLayoutListener
import app.core.firebase.AndroidUtils
import analytics.EventLogger
import tracking.AnalyticsHolder

class CropPanel(
    val activity: ImageEditActivity,
    parentView: ViewGroup,
    val cropView: CropImageView
) : BaseCollagePanel(activity) {


    /**
     * Inflated with parentView for layout params but not attached to it.
     */
    val rootView: View =
        LayoutInflater.from(activity).inflate(R.layout.edit_crop_layout, parentView, false)
    val binding: RulerPanelBinding? = DataBindingUtil.bind(rootView)
    val state = CropState()
    var visible = false
    /**
     * True after init and cleared by any ratio click; isReady exposes it read-only.
     */
    var ready = false
    val isReady: Boolean get() = ready
    val adapter: CollageItemAdapter
    var ratioMode: Boolean = false

    init {
        val items = CropState.items
        // Starts on the first CropState item, so items must not be empty.
        state.item = items[0]
        ready = true
        // Ratio click: logs to the logger and, when an instance is held, to Firebase, then applies
        // the item's rate to the activity's crop image and shows the reset label.
        adapter = CollageItemAdapter(activity) { item: EditItem ->
            EventLogger.logEvent("image_edit_crop_click_ratio", null, LoggerRegistry.logger)
            val firebaseAnalytics: FirebaseAnalytics? = AnalyticsHolder.firebaseAnalytics
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("image_edit_crop_click_ratio", null)
            }
            val binding1: ImageEditActivityBinding? = activity.binding
            if (binding1 != null) {
                val cropImageView = binding1.cropImage
                if (cropImageView != null) {
                    cropImageView.setCropRate(item)
                }
            }
            visible = true
            ready = false
            updateResetVisibility()
        }
        if (binding != null) {
            val recyclerView = binding.recyclerView
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter)
            }
        }
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        val layoutManager = LinearLayoutManager(activity, 0, false)
        if (binding != null) {
            val recyclerView2 = binding.recyclerView
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(layoutManager)
            }
        }

        //adapter data:
        adapter.setEffect(state.item)
        adapter.setItems(items)

        if (binding != null) {
            val cropRotateView = binding.rulerView
            if (cropRotateView != null) {
                // Seeds the ruler with the crop view's current angle before the listeners are
                // attached.
                cropRotateView.curValue = cropView.getCurrentAngle()
            }
        }
        updateRotateIcon()

        updateResetVisibility()

        if (binding != null) {
            val endLayout = binding.secondLayout
            if (endLayout != null) {
                // Each of the three views is registered with a DrawerLayoutListener built with
                // this panel and its own int: 0 here, 1 for the first layout, 2 for the reset
                // label.
                B_2.E(
                    endLayout,
                    100,
                    DrawerLayoutListener(this, 0)
                )
            }
        }
        if (binding != null) {
            val startLayout = binding.firstLayout
            if (startLayout != null) {
                B_2.E(
                    startLayout,
                    100,
                    DrawerLayoutListener(this, 1)
                )
            }
        }
        // Keeps the ruler showing the crop view's angle when the crop view changes it.
        cropView.setRotateChangeListener { value: Float ->
            if (binding != null) {
                val cropRotateView = binding.rulerView
                if (cropRotateView != null) {
                    cropRotateView.curValue = value
                }
            }
        }

        // A touch on the crop image while a ratio is selected hides the reset label, and leaving
        // ratioMode turns the button back to rotate.
        cropView.setTouchListener { touched: Boolean ->
            if (adapter.selected != null && touched) {
                visible = false
                updateResetVisibility()
            }
            if (ratioMode) {
                ratioMode = false
                updateRotateIcon()
            }
        }
        if (binding != null) {
            val cropRotateView = binding.rulerView
            if (cropRotateView != null) {
                cropRotateView.setValueChangedListener { t: Float, _: Boolean ->
                    if (t > -5f && t < 5f) {
                        activity.getVibrator().vibrate(15)
                    }
                    // The target aspect ratio is set to 0 before rotating; only an angle of
                    // exactly 0 reapplies the selected item's rate, and any other angle turns on
                    // ratioMode.
                    cropView.setTargetAspectRatio(0f)
                    cropView.setRotateDegrees(t)
                    if (t != 0f) {
                        ratioMode = true
                        updateRotateIcon()
                    } else {
                        cropView.setCropRate(adapter.selected as EditItem?)
                    }
                }
            }
        }
        if (binding != null) {
            val labelOne = binding.firstText
            if (labelOne != null) {
                B_2.E(
                    labelOne,
                    100,
                    DrawerLayoutListener(this, 2)
                )
            }
        }
    }

    /**
     * INVISIBLE keeps the label's space in the layout, so toggling it does not shift neighbouring
     * views.
     */
    fun updateResetVisibility() {
        if (binding != null) {
            val labelOne = binding.firstText
            if (labelOne != null) {
                labelOne.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
            }
        }
    }

    /**
     * In ratioMode the color is the theme's selected color and the button shows recover; otherwise
     * B_2.k with R.attr.iconColor gives the color and the button shows rotate.
     */
    fun updateRotateIcon() {
        if (binding == null) return;
        var color: Int
        if (ratioMode) {
            if (activity.isDarkTheme) {
                color = activity.getColor(R.color.dark_icon_select)
            } else {
                color = activity.getColor(R.color.light_icon_select)
            }
        } else {
            color = B_2.k(activity, R.attr.iconColor)
        }

        val textView = binding.secondText
        val imageView = binding.iconView
        if (ratioMode) {
            imageView.setImageResource(R.drawable.lib_recover)
            textView.setText(R.string.recover)
        } else {
            imageView.setImageResource(R.drawable.lib_rotate)
            textView.setText(R.string.rotate)
        }
        // Tinting comes after setImageResource because it acts on the drawable currently set; done
        // first, it would miss the new icon.
        DrawableCompat.setTint(imageView.drawable, color)
        textView.setTextColor(color)
    }
}
