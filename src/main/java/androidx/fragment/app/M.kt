package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import com.brisafen.common.advert.nativepage.NativeScreenActivity

/** Back on the native ad page does nothing: the page closes through its skip button. */
class M(activity: NativeScreenActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {}
}
