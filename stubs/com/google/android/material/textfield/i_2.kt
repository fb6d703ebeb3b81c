/*
 * Stand-in for material's package-private end icon delegates of TextInputLayout (the clear-text and
 * drop-down icons), whose animator callbacks the decompiled dispatchers carry: d is the icon view,
 * q() and r the icon animation, u() the icon click. The real classes can't be named from the app,
 * so those branches compile against this delegate, which nothing in the app creates.
 */
package com.google.android.material.textfield

import android.animation.ValueAnimator
import android.view.View

open class i_2(@JvmField val d: View) {
    @JvmField
    val r: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    open fun q() {}

    open fun u() {}
}
