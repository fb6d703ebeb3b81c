/*
 * Shows one of two dialogs, picked by constructor: an exit sheet with a title, an exit view, a
 * cancel view and an ad banner, or an interstitial layout. The type set by the constructor steers
 * dismiss, onCreate, onStart and show, since each branches on it. The exit constructor inflates
 * and sets its content at once and keeps the activity, while the interstitial one only inflates
 * and leaves setContentView to onCreate. Every lambda reads callback when it runs, so assigning
 * callback after construction changes what the exit view and onExit do.
 */
package app.core.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.AdTypeResolver
import ads.InterstitialManager
import androidx.databinding.DataBindingUtil
import app.android.wallpaper.backgrounds.livewallpapers3d.R
import app.binding.ActivityDialogInterstitialBinding
import app.binding.ProfileBinding
import app.core.base.BaseActivity
import com.google.android.gms.internal.play_billing.B_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sheet.SheetDialog

class ExitDialog : SheetDialog {
    companion object {
        /**
         * TYPE_EXIT is public, while TYPE_INTER stays private, so outside code gets the
         * interstitial type only through its constructor.
         */
        const val TYPE_EXIT = 0
        private const val TYPE_INTER = 1
    }

    /**
     * Created on first use; dismiss touches it for the interstitial type.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Posting this Runnable to mainHandler would dismiss the dialog later, and dismiss removes it
     * so that a queued copy cannot run after the dialog has closed.
     */
    val delayedRequestAd by lazy { Runnable { dismiss() } }
    var type = TYPE_EXIT
    var activity: BaseActivity? = null
    var bindingProfile: ProfileBinding? = null
    var bindingInterstitial: ActivityDialogInterstitialBinding? = null
    var titleText: String? = null
    var callback: (() -> Any?)? = null

    /**
     * Interstitial form: activity is not stored and stays null, and show never reads it for this
     * type.
     */
    constructor(activity: BaseActivity, callback: (() -> Any?)?) : super(activity) {
        this.type = TYPE_INTER
        this.callback = callback
        this.bindingInterstitial = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_dialog_interstitial, null, false)
    }

    constructor(activity: BaseActivity, title: String?, callback: (() -> Any?)?) : super(activity) {
        this.type = TYPE_EXIT
        this.activity = activity
        this.titleText = title
        this.callback = callback
        this.bindingProfile = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.common_exit_dialog, null, false)
        setContentView(bindingProfile!!.root)
    }

    override fun dismiss() {
        // For the interstitial type, any pending delayedRequestAd is dropped from mainHandler once
        // the dialog has closed.
        if (type == TYPE_INTER) {
            super.dismiss()
            mainHandler.removeCallbacks(delayedRequestAd)
        } else {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (type == TYPE_EXIT) {
            super.onCreate(savedInstanceState)
            bindingProfile?.let {
                it.tvExit.text = titleText
                // The exit view runs callback, so a null callback, as from the one-argument
                // constructor, leaves it doing nothing.
                B_2.E(it.tvExit, 100L) {
                    callback?.invoke()
                }
                B_2.E(it.tvCancel, 100L) {
                    cancel()
                }
            }
        } else {
            super.onCreate(savedInstanceState)
            val binding = bindingInterstitial!!
            setContentView(binding.root)
            B_2.E(binding.root, 100L) {
                cancel()
            }
        }
    }

    override fun onStart() {
        if (type == TYPE_EXIT) {
            super.onStart()
            // design_bottom_sheet is the Material bottom sheet container; when the layout lacks
            // it, findViewById returns null and the sheet state is left alone.
            findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            super.onStart()
            // Full width, with the height sized to the content.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun show() {
        if (type == TYPE_EXIT) {
            super.show()
            // The banner goes into the sheet's frameLayout only after super.show, and activity and
            // bindingProfile are non-null here because the exit constructor sets both.
            InterstitialManager.showBanner(activity!!, bindingProfile!!.frameLayout, AdTypeResolver.cache.adUnitIdSeven) {
                dismiss()
            }
        } else {
            super.show()
        }
    }

    // The developer screen's preview (DeveloperClickListener): the exit sheet with no title and no action
    constructor(activity: BaseActivity) : this(activity, null, null)

    // The exit action under the name ViewClickHandler reads
    @JvmField
    val onExit: () -> Any? = { callback?.invoke() }
}
