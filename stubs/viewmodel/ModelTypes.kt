// The lifecycle view-model creation types under the names the app's copy of the initializer factory uses.
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

typealias ModelExtras = CreationExtras

/** Creates view models of modelClass from creation extras. */
class ModelInitializer(val modelClass: Class<*>, val initializer: (CreationExtras) -> ViewModel)
