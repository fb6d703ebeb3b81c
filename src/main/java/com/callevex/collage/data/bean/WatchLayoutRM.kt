/*
 * Holds a layout id and a mutable watch flag, protected from code shrinking.
 */
package com.callevex.collage.data.bean

import androidx.annotation.Keep

@Keep
class WatchLayoutRM(
    val layoutId: String,
    var isWatch: Boolean
) {
    override fun toString(): String {
        return "SecurityQuestion(layoutId='$layoutId', isWatch=$isWatch)"
    }
}
