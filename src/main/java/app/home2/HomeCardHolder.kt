/*
 * Builds and drives the home screen's card section. It inflates the layout, wires the four cards
 * to HomeCardClickListener, and joins the activity's result listeners and the subscription
 * LiveData through ActivityResultHandler. The VIP bar, the chat row and the third row are shown or
 * hidden from the subscription state, a remote-config flag and local mode, and local mode also
 * rearranges the card rows. Bundled layout archives are unpacked in the background, and
 * loadNativeAd places a banner in the binding's container.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ads2.InitValueSupplier
import app.binding2.ActivityPlayerBinding
import app.binding2.VipCardsBinding
import app.config.RemoteConfig
import app.controller.BaseController
import app.coroutine.AppScope
import app.lifecycle.ObserverAdapter
import app.logging.LoggerRegistry
import app.core.logging.DelegateHolder
import app.state.AppState
import app.ui.FadeInAnimator
import app.utils.MyUtil
import ads.AdTypeResolver
import ads.InterstitialManager
import billing.SubscriptionManager
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.play_billing.B_2
import com.brisafen.home.R
import com.brisafen.home.ui.activity.HomeActivity
import java.io.File
import kotlinx.coroutines.launch
import app.events.EventLogger
import app.logtree.LogTree

// The names the card section's code uses: the activity's result listeners, the remote config's
// instance, LiveData.observe, the banner's container, and whether the VIP offers show (no premium,
// offers on)
private val HomeActivity.resultHandlers get() = resultListeners
private fun config.RemoteConfig.Companion.instance() = getInstance()
private fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
private val VipCardsBinding.container get() = frameContainer
private fun SubscriptionManager.isVip() = canUseFeatures()

class HomeCardHolder(
    val activity: HomeActivity,
    homeDataBinding: ActivityPlayerBinding,
) : BaseController() {

    // attachToRoot is false, so the parent only supplies layout params. The view is not added to
    // homeDataBinding.container here.
    val containerView: View = LayoutInflater.from(activity).inflate(R.layout.home_layout_play, homeDataBinding.container, false)

    // The binding is nullable. Every use below checks for null, and the methods return early when
    // there is no binding.
    val binding = androidx.databinding.DataBindingUtil.bind(containerView) as VipCardsBinding?

    init {
        // This is registered before any card is wired, so results from pickers launched by the
        // cards reach ActivityResultHandler tag 0.
        activity.resultHandlers.add(ActivityResultHandler(this, 0))

        binding?.titleText?.also { textView ->
            val views = arrayOf<View>(textView)
            MyUtil.windowBar(activity, MyUtil.barHeight(activity), views)
        }

        // This runs on AppScope.scope, so init does not wait for the unpacking to finish.
        AppScope.scope.launch { loadDrawalbes() }
        // Sets the VIP state once now. Later changes arrive through the observer registered at the
        // end of init.
        updateVipVisibility()

        binding?.run {
            vipBar?.bind(activity, FadeInAnimator(8))
        }

        binding?.run {
            // The chat row follows the remote flag is_chat_open. supportLocal runs after this
            // line, so in local mode the row stays hidden whatever the flag says.
            rowTwo?.isVisible =
                RemoteConfig.instance().getBoolean("is_chat_open")
        }

        supportLocal()

        binding?.run {
            // cardFour to cardOne map to listener tags 0 to 3: remove background, edit, collage
            // and chat.
            cardFour?.let { card -> B_2.E(card, 400L, HomeCardClickListener(this@HomeCardHolder, 0)) }
        }
        binding?.run {
            cardThree?.let { card -> B_2.E(card, 400L, HomeCardClickListener(this@HomeCardHolder, 1)) }
        }
        binding?.run {
            cardTwo?.let { card -> B_2.E(card, 400L, HomeCardClickListener(this@HomeCardHolder, 2)) }
        }
        binding?.run {
            cardOne?.let { card -> B_2.E(card, 400L, HomeCardClickListener(this@HomeCardHolder, 3)) }
        }

        // The activity is the lifecycle owner, so updates stop once it is destroyed. The tag-1
        // handler calls updateVipVisibility.
        SubscriptionManager.vipStateLiveData.e(
            activity,
            ObserverAdapter(20, ActivityResultHandler(this, 1))
        )
    }

    override fun loadNativeAd(isSubscribe: Boolean) {
        val binding = binding ?: return

        val container = binding.container
        val type = AdTypeResolver.cache.adUnitIdSeven
        // Shows the banner in the binding's frameContainer, using the cached adUnitIdSeven.
        InterstitialManager.showBanner(activity, container, type, InitValueSupplier(27))
    }

    private fun supportLocal() {
        val binding = binding ?: return
        if (!AppState.localMode) return

        val rowTwo = binding.rowTwo
        // Emptying rowTwo first detaches any card it holds. addView throws IllegalStateException
        // if cardOne still has a parent.
        rowTwo.removeAllViews()
        rowTwo.isGone = true
        val rowOne = binding.rowOne
        rowOne.removeView(binding.cardThree)
        rowOne.addView(binding.cardOne, 1)

    }

    // Unpacks the bundled layout archives unless they were already extracted
    private suspend fun loadDrawalbes() {
        if (LogTree.isLoggable()) {
            // The message is built once, on the first tree, and is then logged to every tree in
            // LoggerRegistry.loggers at level 3.
            var message: String? = null
            for (tree in LoggerRegistry.loggers) {
                if (message == null) {
                    if (LogTree.isLoggable()) {
                        message = "unZipFile: "
                    }
                }
                tree.log(3, message, null)
            }
        }

        val filesDir = activity.filesDir
        val separator = File.separator
        val temPath = "$filesDir${separator}tem"
        // listFiles returns null when the folder is missing or is not a directory, so both null
        // and empty lead to unpacking.
        val list = File(EventLogger.concat(temPath, separator, "layout")).listFiles()
        if (list.isNullOrEmpty()) {
            C1_2.v(activity,
                temPath, "layout.zip", "D33C362BF2854BB9952E584EC0F3548E")
        } else {
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.loggers) {
                    if (message == null) {
                        if (LogTree.isLoggable()) {
                            message = "unZipFile: no need unZipFile layout"
                        }
                    }
                    tree.log(3, message, null)
                }
            }
        }

        // layout_path is checked on its own, so either archive can be unpacked without the other.
        val list2 = File(EventLogger.concat(temPath, separator, "layout_path")).listFiles()
        if (list2.isNullOrEmpty()) {
            C1_2.v(activity,
                temPath, "layout_path.zip", "C9C276954ED649E1A500877E322C42F6"
            )
        } else {
            if (LogTree.isLoggable()) {
                var message: String? = null
                for (tree in LoggerRegistry.loggers) {
                    if (message == null) {
                        if (LogTree.isLoggable()) {
                            message = "unZipFile: no need unZipFile layout_path"
                        }
                    }
                    tree.log(3, message, null)
                }
            }
        }
    }

    fun updateVipVisibility() {
        val isVip = SubscriptionManager.isVip()
        val binding = binding ?: return

        if (isVip) {
            binding?.run {
                vipBar?.isVisible = true
            }
            binding?.run {
                rowThree?.isVisible = false
            }
            return
        }

        // The non-VIP path hides only vipBar and leaves rowThree as it is, so a rowThree hidden
        // earlier stays hidden.
        binding?.run {
            vipBar?.isVisible = false
        }

    }
}
