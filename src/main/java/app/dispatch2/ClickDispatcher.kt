/*
 * One View.OnClickListener is shared by many screens. kind picks the action, and target is cast to
 * the type that action needs, so one class serves collage panels, lock screens, gallery pages,
 * dialogs, text fields and ad views. A kind paired with a target of another type throws
 * ClassCastException on the click, not at construction. Several actions first report an event
 * twice: to EventLogger and, when AndroidUtils.firebaseAnalytics is set, to Firebase Analytics
 * under the same name and bundle. Every kind outside 0 to 28 falls to the last branch.
 */
package app.dispatch2

import app.action.CollageBackgroundPanel
import app.action.CollageProgressHolder
import app.album.listener.FolderSelectDialogFactory
import app.album.ui.AlbumRepeatAdapter2
import app.album.ui.FolderAdapter
import app.album.ui.MediaSelectAdapter
import app.core.base.BaseActivity
import app.core.base.DismissHandler
import app.core.dialog.PremiumDialog
import app.core.firebase.AndroidUtils
import app.actionmenu.MediaInfoDialog
import app.lock.dialog.SecuritySettingsDialog
import app.lock2.PasswordVerifyDialog
import app.prompt.ImageDialog
import app.secret.SecretPresenter
import app.dialog2.UninstallDialog
import app.secret.listeners.SecretPageMode
import ui.binding.AbstractSecretSettingBinding as SecretListPage
import app.task.dispatch.ListRefresher
import app.task3.LabelHolder
import app.contextutil.ConvertHelper
import state.AppState
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.SystemClock
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.l1_2
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.material.datepicker.s_2
import com.google.android.material.textfield.t_2
import com.brisafen.common.advert.nativepage.NativeScreenActivity
import com.brisafen.common.device.MyDeviceAdminReceiver
import com.brisafen.common.scaleview.ScaleImageLinearLayout
import com.brisafen.common.view.CommonSearchTopView
import com.brisafen.gallery.GalleryActivity
import com.brisafen.home.ui.recommend.preview.PreviewActivity
import com.brisafen.lock.LockActivity
import frame.view.RadioImageView
import lock.ForcedLockTimer
import app.secret.SecretMediaAdapter as LockController
import lock.LockMenuAction
import pageswitch.PageType
import pageswitch.SecretPageSwitcher
import logging.LoggerRegistry
import tracking.EventLogger

class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * view is ignored; the action depends only on kind and target.
     */
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                val activity = this.target as PreviewActivity
                // In landscape, the first back press only forces portrait (orientation value 1).
                // The page closes, and gallery_click_back is logged, only when it is already
                // portrait.
                if (activity.isLandscape) {
                    activity.requestedOrientation = 1
                } else {
                    activity.finish()
                    EventLogger.logEvent("gallery_click_back", null, LoggerRegistry.instance)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("gallery_click_back", null)
                    }
                }
            }
            1 -> {
                // Closing the background panel logs the event, then lets the panel's
                // selectListener react.
                EventLogger.logEvent("collage_edit_close", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("collage_edit_close", null)
                }
                (this.target as CollageBackgroundPanel).selectListener.invoke()
            }
            2 -> {
                EventLogger.logEvent("collage_margin_reset", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("collage_margin_reset", null)
                }
                val holder = this.target as CollageProgressHolder
                val config = holder.config
                val images = config.photos
                // A null photo list counts as zero images, so getMargins still gets a valid count.
                val count = if (images != null) images.size else 0
                val activity = holder.activity
                // Rebuild the template for the current image count and publish it
                val template = AppState.getMargins(activity, count)
                config.margin = template
                // The field is set before the LiveData, so observers reading config.margin see the
                // new value; holder.updateProgress then receives that same margin with true.
                config.marginLiveData.setValue(template)
                holder.updateProgress(holder.config.margin, true)
            }
            3 -> {
                (this.target as ListRefresher).refresh()
            }
            4 -> {
                (this.target as LockActivity).finish()
            }
            5 -> {
                (this.target as ForcedLockTimer).cancel()
            }
            6 -> {
                EventLogger.logEvent("lock_click_more", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("lock_click_more", null)
                }
                val holder = this.target as l1_2
                // The earlier dialog read from the holder is passed to C1_2.p before a new one
                // replaces it, so the holder keeps only the latest dialog.
                val oldDialog = holder.d as SecuritySettingsDialog?
                if (oldDialog != null) {
                    C1_2.p(oldDialog)
                }
                val activity = holder.a as LockActivity
                // The dialog is built from the activity's current switch layout id and a
                // LockMenuAction bound to the holder with kind 1. It is then stored on the holder
                // and passed to C1_2.q.
                val mode = activity.getSwitchLayoutId()
                val action = LockMenuAction(holder, 1)
                val dialog = SecuritySettingsDialog(activity, mode, action)
                holder.d = dialog
                C1_2.q(dialog)
            }
            7 -> {
                val controller = this.target as LockController
                // The nullable cast yields null when touchHelper is null, so nothing happens; a
                // non-null helper of another type throws.
                val convertHelper: ConvertHelper? = controller.touchHelper as ConvertHelper?
                if (convertHelper != null) {
                    convertHelper.convert()
                }
            }
            // Kind 8 calls dismiss directly, while kind 12 hands the same dialog type to C1_2.p.
            8 -> {
                (this.target as ImageDialog).dismiss()
            }
            9 -> {
                val layout = this.target as ScaleImageLinearLayout
                // The layout is hidden first, then the optional closeListener is invoked; if the
                // listener is null, the layout stays hidden with no callback.
                layout.visibility = View.INVISIBLE
                layout.closeListener?.invoke()
            }
            10 -> {
                C1_2.p(this.target as PasswordVerifyDialog)
            }
            11 -> {
                val radioView = this.target as RadioImageView
                // Shows selectedResId when chosen is set and normalResId otherwise. chosen itself
                // is left unchanged, then the view is redrawn.
                if (radioView.chosen) {
                    radioView.setImageResource(radioView.selectedResId)
                } else {
                    radioView.setImageResource(radioView.normalResId)
                }
                radioView.invalidate()
            }
            12 -> {
                C1_2.p(this.target as ImageDialog)
            }
            13 -> {
                val target = this.target as CommonSearchTopView
                // The back listener is optional; with none set, the tap does nothing.
                target.backClickListener?.invoke()
            }
            14 -> {
                val activity = this.target as BaseActivity
                // Opens the premium dialog with the string VipBar, and DismissHandler kind 2 runs
                // with the activity when the dialog is dismissed.
                val dialog: Dialog = PremiumDialog(activity, "VipBar")
                dialog.setOnDismissListener(DismissHandler(activity, 2))
                C1_2.q(dialog)
            }
            15 -> {
                (this.target as MediaSelectAdapter).listener.invoke()
            }
            16 -> {
                val adapter = this.target as AlbumRepeatAdapter2
                adapter.clickListener.invoke()
            }
            17 -> {
                // onItemClick must hold a FolderSelectDialogFactory, or the cast throws before
                // anything is shown.
                val dialogInstance = (this.target as FolderAdapter).onItemClick as FolderSelectDialogFactory
                dialogInstance.invoke()
            }
            18 -> {
                EventLogger.logEvent("secret_click_search", null, LoggerRegistry.instance)
                val analytics = AndroidUtils.firebaseAnalytics
                if (analytics != null) {
                    analytics.logEvent("secret_click_search", null)
                }
                // Switching to SEARCH mode also reveals the search bar and empties its input, so
                // every search starts blank.
                val mode = SecretPageMode.SEARCH
                val holder = this.target as ListRefresher
                holder.setMode(mode)
                val page = holder.binding as SecretListPage
                page.searchTopView.show()
                page.searchTopView.binding.editInput.setText(null)
            }
            19 -> {
                val activity = this.target as GalleryActivity
                if (activity.isLandscape) {
                    activity.requestedOrientation = 1
                } else {
                    activity.finish()
                    EventLogger.logEvent("gallery_click_back", null, LoggerRegistry.instance)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("gallery_click_back", null)
                    }
                }
            }
            // Jumps the list back to its first item without animation.
            20 -> {
                (this.target as SecretPresenter).binding.recyclerView.scrollToPosition(0)
            }
            21 -> {
                val switcher = this.target as SecretPageSwitcher
                val current = switcher.currentPage
                val all = PageType.ALL
                val checkView = switcher.switchView
                // Toggles between two pages. From ALL it goes to FOLDER and checks the switch;
                // from any other page, not just FOLDER, it returns to ALL and unchecks the switch.
                if (current == all) {
                    EventLogger.logEvent("secret_choose_all", null, LoggerRegistry.instance)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("secret_choose_all", null)
                    }
                    checkView.setCheck(true)
                    // isEmpty is passed through unchanged, and the two trailing flags are the same
                    // in both directions.
                    switcher.switchPage(PageType.FOLDER, switcher.isEmpty, true, false)
                } else {
                    EventLogger.logEvent("secret_choose_folder", null, LoggerRegistry.instance)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("secret_choose_folder", null)
                    }
                    checkView.setCheck(false)
                    switcher.switchPage(all, switcher.isEmpty, true, false)
                }
            }
            22 -> {
                val helper = this.target as UninstallDialog
                val activity = helper.activity!!
                // Ask the user to enable this app as a device administrator
                val name = ComponentName(activity, MyDeviceAdminReceiver::class.java)
                // The receiver component names which admin the request is for, and the system
                // screen shows the explanation extra to the user.
                val intent = Intent("android.app.action.ADD_DEVICE_ADMIN")
                intent.putExtra("android.app.extra.DEVICE_ADMIN", name)
                intent.putExtra(
                    "android.app.extra.ADD_EXPLANATION",
                    "Your explanation for why you need this permission"
                )
                // Request code 1111 lets the activity match the result when the admin screen
                // returns.
                activity.startActivityForResult(intent, 1111)
            }
            23 -> {
                (this.target as MaxNativeAd).performClick()
            }
            24 -> {
                val picker = this.target as s_2
                picker.Q.isEnabled = picker.g().R()
                picker.O.toggle()
                // D flips: 1 becomes 0, and any other value, including 0, becomes 1.
                picker.D = if (picker.D == 1) 0 else 1
                picker.k(picker.O)
                picker.j()
            }
            25 -> {
                val delegate = this.target as com.google.android.material.textfield.c_2
                val editText = delegate.i
                // Without an edit text, nothing is cleared and q is not called; a null Editable is
                // skipped, but q still runs.
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    delegate.q()
                }
            }
            26 -> {
                (this.target as com.google.android.material.textfield.i_2).u()
            }
            27 -> {
                val delegate = this.target as t_2
                val textView = delegate.f
                if (textView != null) {
                    // The cursor end is read before the transformation is swapped and put back
                    // afterwards; -1, meaning no selection, is not restored.
                    val selectionEnd = textView.selectionEnd
                    val current = delegate.f
                    // A password transformation is removed to show the text; any other state,
                    // including none, gets masking applied.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            28 -> {
                // elapsedRealtime keeps counting during sleep and ignores wall-clock changes;
                // startTime has to be on the same clock for the difference to mean anything.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val activity = this.target as NativeScreenActivity
                val elapsed = elapsedRealtime - activity.startTime
                val remoteConfig = config.RemoteConfig.getInstance()
                // A missing RemoteConfig instance gives null, which falls back to the default just
                // like an unset value of 0.
                val skipTime: Long? = if (remoteConfig != null) {
                    remoteConfig.getLong("native_wait_skip_time")
                } else {
                    null
                }
                // Skipping is allowed only after the configured wait (default 2000 ms)
                val threshold = if (skipTime != null && skipTime != 0L) skipTime else 2000L
                // With native_wait_skip_time unset or 0, the threshold is 2000, so a tap at 1500
                // ms only logs native_page_click_skip_no and the page stays; with 1000, the page
                // closes. A tap at exactly the threshold is still refused, because the test is
                // strictly greater.
                if (elapsed > threshold) {
                    val bundle = activity.bundle
                    EventLogger.logEvent("native_page_click_skip", bundle, LoggerRegistry.instance)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("native_page_click_skip", bundle)
                    }
                    activity.finish()
                } else {
                    val bundle = activity.bundle
                    EventLogger.logEvent("native_page_click_skip_no", bundle, LoggerRegistry.instance)
                    val analytics = AndroidUtils.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("native_page_click_skip_no", bundle)
                    }
                }
            }
            else -> {
                // Every kind without its own branch ends here, so its target must be a
                // MediaInfoDialog.
                C1_2.p(this.target as MediaInfoDialog)
            }
        }
    }
}
