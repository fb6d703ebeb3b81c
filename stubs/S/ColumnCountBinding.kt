// Stand-in for ViewCompat's unhandled-key-event manager (package-private in androidx.core), under the
// name the app's copy of its dispatch code uses: the state it keeps on a view.
package S

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class ColumnCountBinding {
    var viewsWithListeners: WeakHashMap<View, Boolean>? = null
    var capturedKeys: SparseArray<WeakReference<View>>? = null
    var lastKeyEvent: WeakReference<KeyEvent>? = null
}
