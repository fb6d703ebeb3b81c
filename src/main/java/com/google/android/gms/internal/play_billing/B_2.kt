package com.google.android.gms.internal.play_billing

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.prefs.StorageUtil
import app.scope.DebouncedClickListener
import app.secret.listeners.SecretPageMode
import com.brisafen.common.media.data.MediaData
import security.LockConfig

/**
 * App helpers that the optimizer merged into this class: click listeners, visibility, theme
 * lookups, the media order, and the lock settings. As a class it is the base of the vault page
 * presenters, whose page events arrive here (a presenter overrides the ones it handles).
 */
open class B_2 {
    /** An entry of the page's "more" menu was clicked. */
    open fun f(index: Int) {}

    /** An action of the edit bar was clicked. */
    open fun e(actionId: Int) {}

    /** The page switched between browsing, edit and search. */
    open fun G(mode: SecretPageMode) {}

    /** The search text changed. */
    open fun H(text: String?) {}

    companion object {
        /** Time of the last click let through by a DebouncedClickListener (elapsedRealtime). */
        @JvmField
        var a_4: Long = 0L

        /** The vault lock settings, read at start. */
        @JvmField
        var c: LockConfig = LockConfig()

        /** Set once the password was verified in this run. */
        @JvmField
        var d: Boolean = false

        /** Clicks on view reach listener at most once per interval ms (shared by all views). */
        @JvmStatic
        fun E(view: View?, interval: Long, listener: View.OnClickListener) {
            view?.setOnClickListener(DebouncedClickListener(interval, listener))
        }

        @JvmStatic
        fun F(view: View?, listener: View.OnClickListener) {
            view?.setOnClickListener(listener)
        }

        @JvmStatic
        fun I(view: TextView?, text: CharSequence?) {
            view?.text = text
        }

        @JvmStatic
        fun M(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

        /** The colour a theme attribute names, or its plain value when it names no resource. */
        @JvmStatic
        fun k(context: Context, attr: Int): Int {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        }

        /** The resource id a theme attribute names. */
        @JvmStatic
        fun l(context: Context, attr: Int): Int {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            return value.resourceId
        }

        /** A caught failure that the caller goes on past. */
        @JvmStatic
        fun d(t: Throwable) {
            t.printStackTrace()
        }

        /** Puts a media list in order, newest modifyTime first. */
        @JvmStatic
        fun K(list: MutableList<MediaData>) {
            list.sortByDescending { it.modifyTime }
        }

        @JvmStatic
        fun m(): LockConfig = c

        /** Removes the gesture password (pref "PAS"). */
        @JvmStatic
        fun B() {
            c.password = ""
            StorageUtil.putPref("", "PAS")
            c.setup()
        }

        /** Removes the PIN (pref "PAS_PIN"). */
        @JvmStatic
        fun D() {
            c.pin = ""
            StorageUtil.putPref("", "PAS_PIN")
            c.setup()
        }

        // group collage: the gate of DispatchTask's activity tracker
        /** Whether the app is in the foreground (its process lifecycle is at least started). */
        @JvmStatic
        fun p(): Boolean = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState
            .isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
    }
}
