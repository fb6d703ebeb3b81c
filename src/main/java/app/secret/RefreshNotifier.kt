package app.secret

import androidx.lifecycle.MutableLiveData

/**
 * The vault's red dots. notifyRefresh sets the trash dot (shown in the "more" menu) and tells the
 * vault screen through refreshEvent, which then redraws the dot on its "more" button.
 */
object RefreshNotifier {
    @JvmField var showRedDot = false
    @JvmField var uninstallTipHasRedDot = false
    @JvmField val refreshEvent = MutableLiveData<Boolean>()

    @JvmStatic
    fun notifyRefresh(show: Boolean) {
        showRedDot = show
        refreshEvent.postValue(show)
    }
}
