package androidx.appcompat.widget

import android.app.Activity
import android.view.ViewGroup
import app.album.view.AlbumPickerView
import app.collage2.CollageEditHandler
import androidx.databinding.ViewDataBinding
import app.core.prefs.StorageUtil
import app.databinding.ItemHeaderBinding
import app.dispatch2.ClickDispatcher
import app.listener.PasscodeDialog
import app.lock.PasswordStep
import app.lock2.PasswordVerifyDialog
import lock.ListRefresher
import com.brisafen.lock.LockActivity
import com.callevex.collage.CollageActivity
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import lock.ForcedLockTimer
import logging.LoggerRegistry
import state.CollageConfig

/**
 * Three app helpers merged under one name; the constructor used decides what the fields hold.
 * Lock screen: a = LockActivity, b = ForcedLockTimer, c = biometric ListRefresher, d = the more
 * menu, g = the confirm dialog. Collage: a = CollageActivity, b = its binding, c = CollageConfig,
 * f = the unlock prompt. Component holder: a to g hold the seven dependencies in order.
 */
class l1_2 {
    @JvmField
    var a: Any?
    @JvmField
    var b: Any?
    @JvmField
    var c: Any?
    @JvmField
    var d: Any? = null
    @JvmField
    var e: Any? = null
    @JvmField
    var f: Any? = null
    @JvmField
    var g: Any? = null

    /** Lock screen: the more button opens the menu of lock options. */
    constructor(activity: LockActivity, binding: ItemHeaderBinding, timer: ForcedLockTimer, refresher: ListRefresher) {
        a = activity
        b = timer
        c = refresher
        B_2.E(binding.rightIcon, 100L, ClickDispatcher(6, this))
    }

    constructor(activity: CollageActivity, binding: ViewDataBinding, config: CollageConfig, onUnlock: () -> Unit) {
        a = activity
        b = binding
        c = config
        f = onUnlock
    }

    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?) {
        this.a = a
        this.b = b
        this.c = c
        this.d = d
        this.e = e
        this.f = f
        this.g = g
    }

    /**
     * Collage: opens the album picker over the editor to replace the selected image. A pick goes
     * to CollageEditHandler kind 1; d then closes the picker.
     */
    fun c() {
        val activity = a as CollageActivity
        val picker = AlbumPickerView(activity)
        picker.callback = CollageEditHandler(this, 1)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.addView(picker)
        picker.setChosen(true)
        d = { content.removeView(picker) }
    }

    /** Turns unlocking by biometrics on or off. */
    fun b(enabled: Boolean) {
        LoggerRegistry.logger.debug { "SecretUser:: setUseBiometric: $enabled" }
        B_2.c.useBiometric = enabled
        StorageUtil.putPrefAsync(enabled, "is_use_biometric")
        (c as ListRefresher).refresh()
        (a as LockActivity).updateMoreVisibility()
    }

    /** Shows the gesture pad. */
    fun d() = (a as LockActivity).switchLayoutAssist.switchTo(0)

    /** Shows the PIN pad. */
    fun e() = (a as LockActivity).switchLayoutAssist.switchTo(1)

    /**
     * Asks for the gesture password; a match hands true to callback. title and subtitle give the
     * texts of each step.
     */
    fun f(callback: Function1<Boolean, Any?>, title: Function2<Activity, PasswordStep, Any?>, subtitle: Function2<Activity, PasswordStep, Any?>, verified: Boolean) {
        val activity = a as LockActivity
        C1_2.q(PasswordVerifyDialog(activity, { act, step -> title(act, step) as String }, { act, step -> subtitle(act, step) as String? }) {
            callback(true)
        })
    }

    /** Asks for the PIN, as f does for the gesture. */
    fun g(callback: Function1<Boolean, Any?>, title: Function2<Activity, PasswordStep, Any?>, subtitle: Function2<Activity, PasswordStep, Any?>, verified: Boolean) {
        val activity = a as LockActivity
        C1_2.q(PasscodeDialog(activity, { act, step -> title(act, step) as String }, { act, step -> subtitle(act, step) as String? }) {
            callback(true)
        })
    }


    /**
     * Collage: the cell edit panel's add tool is enabled below 20 cells and its delete tool above
     * 2, the limits of a collage.
     */
    fun a() {
        val adapter = (e as app.action.CollageBackgroundPanel? ?: return).adapter
        val count = (c as CollageConfig).items?.size ?: 0
        adapter.firstEnabled = count < 20
        adapter.secondEnabled = count > 2
        adapter.notifyDataSetChanged()
    }
}
