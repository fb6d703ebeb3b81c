/*
 * Stand-in for appcompat's DropDownListView, a package-private class whose hover-resolve runnable
 * the decompiled DispatchTask (kind 28) carries: l is the pending runnable and
 * drawableStateChanged() refreshes the list's drawable state. The real class can't be named from
 * the app, so that branch compiles against this list view, which nothing in the app creates.
 */
package androidx.appcompat.widget

import android.content.Context
import android.widget.ListView

open class s0_2(context: Context) : ListView(context) {
    @JvmField
    var l: Runnable? = null

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
    }
}
