/*
 * Holds six integer counters keyed by an id, each starting at zero.
 */
package com.brisafen.common.firebase.convert

import androidx.annotation.Keep

@Keep
class ConvertRecord(
    var id:String,
    var convert1:Int = 0,
    var convert2:Int = 0,
    var convert3:Int = 0,
    var convert4:Int = 0,
    var convert5:Int = 0,
    var convert6:Int = 0
){

}
