// The lifecycle types under the obfuscated names the app's copy of the initializer factory uses: the view
// model, and the factory with its two create forms.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias S_2 = ViewModel

interface V_2 {
    fun a(c: Class<*>): ViewModel

    fun c(c: Class<*>, extras: CreationExtras): ViewModel
}
