/*
 * Non-cancelable dialog about media-management access. Granting opens the system settings page on
 * Android 12 and up, while remind-later and decline only store the media_permission_remind_later
 * preference. The overridden dismiss does nothing, so only the three companion handlers, through
 * superDismiss, close it.
 */
package app.core.base

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TextTripleBinding
import app.core.prefs.StorageUtil
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.common.R

class MediaPermissionDialog(val activity: BaseActivity) :
    Dialog(activity, R.style.AlertDialogStyle) {
    val binding: TextTripleBinding

    init {
        val layoutInflater = LayoutInflater.from(activity)
        // Inflated with no parent in init; it becomes the content view only in onCreate.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_media_permission, null, false
        )
    }

    companion object {

        @JvmStatic
        fun grantAccess(dialog: MediaPermissionDialog) {
            StorageUtil.putPref(true, "media_permission_remind_later")
            val activity = dialog.activity
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    val intent = Intent(
                        Settings.ACTION_REQUEST_MANAGE_MEDIA,
                        Uri.parse("package:" + activity.packageName)
                    )
                    activity.startActivity(intent)
                } catch (ignored: Exception) {
                    val intent = Intent(Settings.ACTION_REQUEST_MANAGE_MEDIA)
                    try {
                        activity.startActivity(intent)
                    } catch (ignoredGeneral: Exception) {
                    }
                }
            }
            dialog.superDismiss()
        }

        @JvmStatic
        fun remindLater(dialog: MediaPermissionDialog) {
            StorageUtil.putPref(true, "media_permission_remind_later")
            dialog.superDismiss()
        }

        @JvmStatic
        fun decline(dialog: MediaPermissionDialog) {
            // The only handler that stores false.
            StorageUtil.putPref(false, "media_permission_remind_later")
            dialog.superDismiss()
        }
    }

    /**
     * Left empty, so any outside call to dismiss leaves the dialog open.
     */
    override fun dismiss() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        setContentView(binding.root)
        // Underline is added to the existing paint flags.
        binding.thirdText.paint?.flags = binding.thirdText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        B_2.E(binding.secondText, 100) { grantAccess(this) }
        B_2.E(binding.firstText, 100) { decline(this) }
        B_2.E(binding.thirdText, 100) { remindLater(this) }
    }

    override fun onStart() {
        super.onStart()
        // The width is the ad_attr dimension, truncated to whole pixels, and the height wraps the
        // content. This is set in onStart, once the window exists.
        window?.setLayout(
            activity.resources.getDimension(R.dimen.ad_attr).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setCancelable(false)
    }

    // dismiss() is a no-op here, so the buttons close the dialog through the parent implementation
    private fun superDismiss() {
        super.dismiss()
    }
}
