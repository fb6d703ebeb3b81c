package systembar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.logging.DelegateHolder

/**
 * Keeps one headless fragment per tag in an activity, so a dialog's [SystemBar] holder lives as
 * long as that activity.
 */
class RetrieverHolder {
    val tagPrefix: String = SystemBar::class.java.name

    /** The fragment added under [tag], added now when there is none yet. */
    fun getFragment(manager: FragmentManager, tag: String): HolderFragment {
        (manager.findFragmentByTag(tag) as? HolderFragment)?.let { return it }
        val fragment = HolderFragment()
        manager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss()
        return fragment
    }

    class HolderFragment : Fragment() {
        var holder: DelegateHolder? = null
    }

    companion object {
        @JvmStatic
        val instance = RetrieverHolder()
    }
}
