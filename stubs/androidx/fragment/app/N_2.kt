// Stand-in for a menu-provider holder of androidx's menu host (internal there), under the obfuscated name
// the app's copy of the toolbar menu callbacks uses: a is the provider.
package androidx.fragment.app

import android.view.Menu
import android.view.MenuItem

class N_2(@JvmField val a: Provider) {
    interface Provider {
        fun s(menu: Menu)

        fun o(item: MenuItem): Boolean
    }
}
