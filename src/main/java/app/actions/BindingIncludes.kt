package app.actions

import androidx.lifecycle.MutableLiveData

/**
 * Kind 11 is a value store that its observers follow: the folder list of the media scan, the
 * favourites folder, the grid size and the VIP timer values.
 */
class BindingIncludes(@JvmField val kind: Int) : MutableLiveData<Any>()
