// Stand-in for a library dialog holder that the app's copy of its click callback names: the dialog and
// how it is dismissed.
package dialogs

import android.content.DialogInterface

class DialogController(val dialog: Any?) {
    fun dismiss() {
        (dialog as DialogInterface).dismiss()
    }
}
