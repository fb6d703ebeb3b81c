// Stand-in for the accessibility action type that the app's copies of Material's swipe-dismiss and
// DrawerLayout actions implement (a library-internal shape): one action on a view.
package accessibility

import android.view.View

interface ViewCommand {
    fun perform(view: View): Boolean
}
