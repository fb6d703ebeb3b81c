/*
 * Pairs a fixed filter id with a mutable isWatch flag, and @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.brinelin.image.filter.database

import androidx.annotation.Keep

@Keep
class WatchFilterRM(val filterId:String,var isWatch:Boolean) {

    override fun toString(): String {
        return "SecurityQuestion(filterId='$filterId', isWatch=$isWatch)"
    }
}
