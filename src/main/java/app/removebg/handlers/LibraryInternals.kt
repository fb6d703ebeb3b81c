package app.removebg.handlers

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Method

/*
 * Library fields and methods that the decompiled animator and task dispatchers use under their
 * obfuscated names. The libraries keep them package-private or private, so they are reached by
 * their real names here.
 */

private fun Class<*>.field(name: String): Field = getDeclaredField(name).apply { isAccessible = true }

private fun Class<*>.method(name: String, vararg types: Class<*>): Method =
    getDeclaredMethod(name, *types).apply { isAccessible = true }

/** The search field's pending "show the keyboard" request. */
internal var SearchAutoComplete.f: Boolean
    get() = SearchAutoComplete::class.java.field("mHasPendingShowSoftInputRequest").getBoolean(this)
    set(value) = SearchAutoComplete::class.java.field("mHasPendingShowSoftInputRequest").setBoolean(this, value)

/** The running action bar hide-offset animator. */
internal var ActionBarOverlayLayout.w: ViewPropertyAnimator?
    get() = ActionBarOverlayLayout::class.java.field("mCurrentActionBarTopAnimator").get(this) as ViewPropertyAnimator?
    set(value) = ActionBarOverlayLayout::class.java.field("mCurrentActionBarTopAnimator").set(this, value)

/** Whether the action bar animates for a fling. */
internal var ActionBarOverlayLayout.j: Boolean
    get() = ActionBarOverlayLayout::class.java.field("mAnimatingForFling").getBoolean(this)
    set(value) = ActionBarOverlayLayout::class.java.field("mAnimatingForFling").setBoolean(this, value)

/** The running slide animator of the bottom view. */
internal var HideBottomViewOnScrollBehavior<*>.h: ViewPropertyAnimator?
    get() = HideBottomViewOnScrollBehavior::class.java.field("currentAnimator").get(this) as ViewPropertyAnimator?
    set(value) = HideBottomViewOnScrollBehavior::class.java.field("currentAnimator").set(this, value)

/** Sets the sheet state without animating. */
internal fun BottomSheetBehavior<*>.J(state: Int) {
    BottomSheetBehavior::class.java.method("setStateInternal", Int::class.javaPrimitiveType!!).invoke(this, state)
}

/** The sheet's view. */
@Suppress("UNCHECKED_CAST")
internal val BottomSheetBehavior<*>.U: WeakReference<View>?
    get() = BottomSheetBehavior::class.java.field("viewRef").get(this) as WeakReference<View>?

/** Sets the side sheet state without animating. */
internal fun SideSheetBehavior<*>.x(state: Int) {
    SideSheetBehavior::class.java.method("setStateInternal", Int::class.javaPrimitiveType!!).invoke(this, state)
}

/** The side sheet's view; an empty reference while the sheet has none. */
@Suppress("UNCHECKED_CAST")
internal val SideSheetBehavior<*>.p: WeakReference<View>
    get() = SideSheetBehavior::class.java.field("viewRef").get(this) as WeakReference<View>? ?: WeakReference(null)

/** AppLovin's static accessors of its fullscreen activity (package-private in the SDK), by name. */
internal fun appLovinFullscreen(name: String, activity: AppLovinFullscreenActivity, arg: Any?) {
    AppLovinFullscreenActivity::class.java.declaredMethods.first { it.name == name && it.parameterTypes.size == 2 }
        .apply { isAccessible = true }
        .invoke(null, activity, arg)
}
