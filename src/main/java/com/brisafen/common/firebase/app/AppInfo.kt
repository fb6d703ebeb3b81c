/*
 * Holds an app entry keyed by id, with a version code, three numeric records defaulting to -1 and
 * three text records defaulting to empty.
 */
package com.brisafen.common.firebase.app

import androidx.annotation.Keep

@Keep
class AppInfo(
    var id: String,
    var versionCode: Long = 0,
    var record1: Long = -1,
    var record2: Long = -1,
    var record3: Long = -1,
    var record4: String = "",
    var record5: String = "",
    var record6: String = ""
) {

    override fun toString(): String {
        return "AppInfo(id='$id', versionCode=$versionCode, record1=$record1, record2=$record2, record3=$record3, record4='$record4', record5='$record5', record6='$record6')"
    }
}
