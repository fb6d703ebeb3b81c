package com.brisafen.common.wallpaper

import app.action.TaskInvoker
import ads.AdTypeResolver
import ads.InterstitialManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.core.base.BaseActivity
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.scaleview.ScaleCropRelativeLayout
import app.binding.PhotoItemBinding
import events.EventLogger
import app.core.firebase.AndroidUtils
import fragments.DisplayUtils
import app.lock.dialog.SecuritySettingsDialog
import app.core.logging.DelegateHolder
import logging.LoggerRegistry
import com.davemorrissey.labs.subscaleview.ImageSource
import wallpaper.WallpaperClickListener

class WallpaperActivity : BaseActivity() {
    var binding: PhotoItemBinding? = null
    var filePath: String? = null
    var rotateAngle: Int = 0
    var finishHandled: Boolean = false
    var disposable: SecuritySettingsDialog? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    public override fun getThemeResId(): Int {
        return 2132017166
    }

    override fun finish() {
        // Everything here, super.finish() included, runs only while finishHandled is false; when
        // it is true the call does nothing.
        if (!this.finishHandled) {
            EventLogger.logEvent("gallery_wallpaper_finish", null, LoggerRegistry.root)
            val analytics = AndroidUtils.analytics
            if (analytics != null) {
                analytics.logEvent("gallery_wallpaper_finish", null)
            }
            super.finish()
            // The ad is requested after super.finish(), so the activity is already finishing when
            // it is asked for.
            InterstitialManager.showInterstitial(
                this, AdTypeResolver.cache.adUnitIdFour,
                30, "WallpaperFinish"
            )
        }
    }

    public override fun initContent(bundle: Bundle?) {
        super.initContent(bundle)
        val barColor = B_2.k(this, 2130968943)
        this.applyBarColors(barColor, barColor)
        val bar = DisplayUtils.with(this)
        bar.setBarMode(3)
        bar.barParams.fullScreen = true
        bar.init()

        val binding2 = DataBindingUtil.setContentView<PhotoItemBinding>(this, 2131558789)
        this.binding = binding2

        val intent = this.intent
        this.filePath = intent.getStringExtra("file_path")
        // A missing rotate_angle extra gives 0, so no rotation is applied.
        this.rotateAngle = intent.getIntExtra("rotate_angle", DEFAULT_VALUE)

        DelegateHolder.logLazy(TaskInvoker(15, this))

        val binding: PhotoItemBinding? = this.binding
        if (binding != null) {
            val width: AppCompatImageView? = binding.ivClose
            if (width != null) {
                com.bumptech.glide.d_2.F(width, this)
            }
        }

        val imagePath: String? = this.filePath
        // Without a path there is nothing to show, so the activity closes before any image is
        // loaded or click listener is attached.
        if (imagePath == null) {
            finish()
            return
        }

        val binding3: PhotoItemBinding? = this.binding
        if (binding3 != null) {
            val scaleView: ScaleCropRelativeLayout? = binding3.scaleLayout
            if (scaleView != null) {
                val imageView = scaleView.scaleImageView
                // Set before the try so that loadImage() in the catch has the path to fall back
                // on.
                scaleView.imagePath = imagePath
                try {
                    imageView.setVisibility(View.VISIBLE)
                    val touchView: View? = scaleView.touchGroup
                    if (touchView != null) {
                        touchView.setVisibility(View.GONE)
                    }
                    // Tiled loading is tried first; any exception from it falls back to
                    // loadImage() on the same layout.
                    imageView.setMinimumScaleType(2)
                    imageView.setImage(
                        ImageSource.uri(imagePath)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    scaleView.loadImage()
                }
            }
        }
        val binding4: PhotoItemBinding? = this.binding
        if (binding4 != null) {
            val scalaView: ScaleCropRelativeLayout? = binding4.scaleLayout
            if (scalaView != null) {
                // Applied after loading, whichever of the two load paths ran.
                scalaView.setOrientation(this.rotateAngle)
            }
        }

        val binding5: PhotoItemBinding? = this.binding
        if (binding5 != null) {
            // The second argument of WallpaperClickListener picks the action: 0 is bound to
            // ivClose and 1 to tvSetAs.
            B_2.E(
                binding5.ivClose,
                100L,
                WallpaperClickListener(this, 0)
            )
            B_2.E(
                binding5.tvSetAs,
                100L,
                WallpaperClickListener(this, 1)
            )
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        val securitySettingsDialog: SecuritySettingsDialog? = this.disposable
        if (securitySettingsDialog != null) {
            // The dialog is handed to C1_2.p only when one is held.
            C1_2.p(securitySettingsDialog)
        }
    }
}
