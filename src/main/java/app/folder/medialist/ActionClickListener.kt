/*
 * Dispatches clicks from many unrelated screens through one View.OnClickListener: the integer type
 * picks a branch, and target is cast to whatever object that branch drives. Branches enter search
 * mode on three different bindings, open the premium screen, drive player settings (speed and
 * audio menus, track overrides, disabled track types, seek animations), run the reward prompt's
 * analytics and ad flow, forward folder and dialog clicks, and open the store listing. Besides
 * type and target the listener keeps no state; branches touch only their target and shared
 * singletons such as InterstitialManager, AdTypeResolver.cache, InterstitialTimer and
 * RewardPrompt.unlockedKeys.
 */
package app.folder.medialist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import ads.AdTypeResolver
import ads.InterstitialManager
import app.album.listener.TaggedDelegate
import app.album.ui.FolderAdapter
import app.binding2.SearchHomeBinding
import app.binding2.SearchTopBinding
import app.core.base.BaseActivity
import app.core.dialog.AdState
import app.core.dialog.ExitDialog
import app.core.dialog.InterstitialTimer
import app.core.firebase.AndroidUtils
import app.core.logging.DelegateHolder
import app.home.album.AlbumLoadState
import app.lock.listeners.LogMessageSupplier
import app.media.actions.AdConfigSupplier
import app.home.album.AlbumLoadState as ViewMode
import app.prompt.ImageDialog
import app.secret.folder.SecretActionRunner
import app.task.dispatch.ListRefresher
import app.ui.remove.RemoveButtonLayout
import bundles.BundleUtils
import com.google.android.gms.internal.measurement.w1_2
import com.google.firebase.crashlytics.internal.common.DispatchCallback
import com.brisafen.common.premium.PremiumActivity
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import comparison.ArrayFrozenSet
import comparison.FrozenSet
import comparison.FrozenSetBuilder
import comparison.SingleElementSet
import playback.VideoPlayer
import playerui.FastSeekOverlay
import playerui.SettingViewHolder
import playerui.TrackSelectionAdapter
import result.ResultTarget
import reward.RewardPrompt
import toast.ToastUtils
import logging.LoggerRegistry
import trackselection.ParametersBuilder
import trackselection.TrackOverrides
import ui.binding.AbstractMainBinding
import com.google.android.exoplayer2.util.MimeTypes as MimeTypeUtils
import java.util.Objects
import eventlog.EventLogger

/**
 * type must match the class of target: every branch casts target unchecked, so a mismatched pair
 * throws ClassCastException at click time, and any type without its own branch falls to else,
 * which expects a ListRefresher holding a SearchTopBinding.
 */
class ActionClickListener(val type: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Types 0, 12 and else do the same three steps (SEARCH mode, keyboard, cleared
                // input) and differ only in the binding class they cast to, so the type must match
                // the screen's layout binding.
                val sort = AlbumLoadState.SEARCH
                val dialog = target as ListRefresher
                dialog.setMode(sort)
                val mainBinding = dialog.binding as AbstractMainBinding
                mainBinding.searchBar.showKeyboard()
                mainBinding.searchBar.binding.editInput.text = null
            }

            1 -> {
                val layout = target as RemoveButtonLayout
                val activity = layout.host
                // A null host makes the click do nothing; overridePendingTransition(0, 0) opens
                // the premium screen with no enter or exit animation.
                if (activity != null) {
                    activity.startActivity(Intent(activity, PremiumActivity::class.java))
                    activity.overridePendingTransition(0, 0)
                }
            }

            2 -> {
                val view2 = target as StyledPlayerControlView
                view2.handleClick(v)
            }

            3 -> {
                val trackAdapter = target as TrackSelectionAdapter
                val mediaPlayer = trackAdapter.controlView
                val simpleExoPlayer = mediaPlayer.player
                // With no player attached the click is ignored and the settings window stays open.
                if (simpleExoPlayer != null) {
                    val trackSelectionParameters = (simpleExoPlayer as VideoPlayer).getTrackSelectionParameters()
                    val videoTracks = trackSelectionParameters.trackSelectionOverrides
                    // Copying into a new HashMap lets entries be removed without touching the map
                    // held by the current parameters.
                    val map = HashMap(videoTracks.overrides)
                    val iter = map.values.iterator()
                    while (iter.hasNext()) {
                        val override = iter.next()
                        // Each override is classified by the sample MIME type of its group's first
                        // format; type 1 entries are dropped, e.g. overrides {A: type 1, B: type
                        // 3} leave only {B}.
                        val format = override.trackGroup.formats[0]
                        val trackType = MimeTypeUtils.getTrackType(format.sampleMimeType)
                        if (trackType == 1) {
                            iter.remove()
                        }
                    }

                    val paramX = TrackOverrides(map)

                    // Type 1 is also taken out of the disabled set, e.g. {1, 3} becomes {3}, so
                    // that type ends with no override and is not disabled.
                    val overrides = HashSet(trackSelectionParameters.disabledTrackTypes)
                    overrides.remove(1)
                    // Create new trackSelectionParameters with the updated override parameters
                    val simpleExoPlayer = mediaPlayer.player
                    val builder = ParametersBuilder(trackSelectionParameters)
                    builder.trackSelectionOverrides = paramX
                    builder.setDisabledTrackTypes(overrides)
                    val parameters = builder.build()
                    (simpleExoPlayer as VideoPlayer).setTrackSelectionParameters(parameters)
                    val closeLabel = mediaPlayer.resources.getString(2131951948)
                    mediaPlayer.settingsAdapter.subTexts[1] = closeLabel
                    mediaPlayer.settingsWindow.dismiss()
                }
            }

            4 -> {
                val settingHolder = target as SettingViewHolder
                // 0 shows the window with playbackSpeedAdapter, 1 with audioTrackSelectionAdapter,
                // and any other position only closes it.
                val idx = settingHolder.adapterPosition
                val view = settingHolder.controlView
                if (idx == 0) {
                    view.displaySettingsWindow(view.playbackSpeedAdapter)
                } else if (idx == 1) {
                    view.displaySettingsWindow(view.audioTrackSelectionAdapter)
                } else {
                    view.settingsWindow.dismiss()
                }
            }

            5 -> {
                val trackAdapter = target as TrackSelectionAdapter
                val mediaPlayer = trackAdapter.controlView
                val simpleExoPlayer = mediaPlayer.player
                if (simpleExoPlayer != null) {
                    val trackSelectionParameters = (simpleExoPlayer as VideoPlayer).getTrackSelectionParameters()
                    val simpleExoPlayer = mediaPlayer.player
                    val builder = ParametersBuilder(trackSelectionParameters)
                    // Adds the text track type (3) to the disabled track types
                    val typesBuilder = FrozenSetBuilder<Int>()
                    typesBuilder.addAll(trackSelectionParameters.disabledTrackTypes)
                    typesBuilder.add(3)
                    // The builder's size picks the set kind: 0 gives ArrayFrozenSet.EMPTY, 1 a
                    // SingleElementSet, 2 or more FrozenSet.construct. E.g. no disabled types plus
                    // 3 gives size 1 and SingleElementSet(3); disabled {1} plus 3 gives size 2 and
                    // a constructed set.
                    val size = typesBuilder.size
                    val disabledTypes = if (size != 0) {
                        if (size != 1) {
                            val constructed = FrozenSet.construct(size, typesBuilder.contents)
                            typesBuilder.size = constructed.size
                            typesBuilder.forceCopy = true
                            constructed
                        } else {
                            val element = typesBuilder.contents[0]
                            // requireNonNull throws NullPointerException if the single slot holds
                            // null.
                            Objects.requireNonNull(element)
                            SingleElementSet(element)
                        }
                    } else {
                        ArrayFrozenSet.EMPTY
                    }
                    builder.setDisabledTrackTypes(disabledTypes)
                    val disabledTrackTypes = builder.build()
                    val player = simpleExoPlayer as VideoPlayer
                    player.setTrackSelectionParameters(disabledTrackTypes)
                    mediaPlayer.settingsWindow.dismiss()
                }
            }

            6 -> {
                val overlay = target as FastSeekOverlay
                // stopAnimations runs on every click before the id check, so a view with neither
                // id gets only that call.
                overlay.stopAnimations()
                if (v.id == R.id.pag_fast_rewind_container) {
                    overlay.rewindAnimation.start()
                } else if (v.id == R.id.iv_ssf_animator_fast_forward) {
                    overlay.forwardAnimation.start()
                }
            }

            7 -> {
                val rewardAd = target as RewardPrompt
                val bundle = rewardAd.params
                // The click event is logged before the IDEA close and before any branch on the ad
                // type.
                EventLogger.logEvent("reward_click_button", bundle, LoggerRegistry.DEFAULT)
                val analytics = AndroidUtils.analyticsInstance
                // analytics can be null. Each event then goes only to EventLogger.
                if (analytics != null) {
                    analytics.logEvent("reward_click_button", bundle)
                }
                if (rewardAd.adType == AdState.IDEA) {
                    rewardAd.close()
                }
                // Only ordinals 2, 3 and 4 act further; any other ordinal ends after the click
                // event and the optional close.
                when (rewardAd.adType.ordinal) {
                    2 -> {
                        val bundle2 = rewardAd.params
                        EventLogger.log(bundle2, "reward_click_success_reward")
                        val firebaseAnalytics2 = AndroidUtils.analyticsInstance
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.logEvent("reward_click_success_reward", bundle2)
                        }
                        val activity = rewardAd.activity
                        val adId = AdTypeResolver.cache.adUnitIdEleven
                        val rewardCallback = DispatchCallback(7, rewardAd)
                        // The reward ad is requested only when ads are not removed and
                        // InterstitialManager is enabled; otherwise the success event above is
                        // still logged but nothing is shown.
                        if (!InterstitialManager.isAdsRemoved() && InterstitialManager.enabled) {
                            DelegateHolder.log(LogMessageSupplier(adId, 4))
                            AdTypeResolver.resolveAdType(adId).showRewardAd(activity, adId, rewardCallback)
                        }
                    }

                    3 -> {
                        val bundle1 = rewardAd.params
                        EventLogger.log(bundle1, "reward_click_success_int")
                        val firebaseAnalytics = AndroidUtils.analyticsInstance
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("reward_click_success_int", bundle1)
                        }
                        val activity = rewardAd.activity
                        val adId = AdTypeResolver.cache.adUnitIdFour
                        val onClosed = SecretActionRunner(5, rewardAd) as () -> Unit
                        if (!InterstitialManager.isAdsRemoved() && InterstitialManager.enabled) {
                            // Interstitials are only shown once the minimum interval has passed
                            if (SystemClock.elapsedRealtime() > InterstitialTimer.nextShowTime) {
                                // ad_int_show_success3 is logged only when showWithTimeout returns
                                // true.
                                if (AdTypeResolver.resolveAdType(adId).showWithTimeout(activity, adId, 0L, onClosed)) {
                                    val showBundle = BundleUtils.of("custom_param", "direct")
                                    EventLogger.log(showBundle, "ad_int_show_success3")
                                    val showAnalytics = AndroidUtils.analyticsInstance
                                    if (showAnalytics != null) {
                                        showAnalytics.logEvent("ad_int_show_success3", showBundle)
                                    }
                                }
                            } else {
                                // Before the interval has passed, an intercept event with a null
                                // bundle is logged instead of an ad.
                                EventLogger.log(null, "interstitial_show_time_intercept_Score")
                                val interceptAnalytics = AndroidUtils.analyticsInstance
                                if (interceptAnalytics != null) {
                                    interceptAnalytics.logEvent("interstitial_show_time_intercept_Score", null)
                                }
                            }
                        }
                    }

                    4 -> {
                        // The key is recorded before the w1_2.G check, so it stays recorded on the
                        // toast path too.
                        RewardPrompt.unlockedKeys.put(rewardAd.key, true)
                        val context = rewardAd.activity
                        if (w1_2.G(context)) {
                            // On this path loadingReward is raised and TaggedDelegate(18,
                            // rewardAd) is set as adListener for adUnitIdEleven before preloadAd
                            // runs for the same id; only then is the prompt closed.
                            rewardAd.loadingReward = true
                            AdTypeResolver.resolveAdType(AdTypeResolver.cache.adUnitIdEleven)
                                .adListener = TaggedDelegate(18, rewardAd)
                            InterstitialManager.preloadAd(AdTypeResolver.cache.adUnitIdEleven)
                            rewardAd.close()
                        } else {
                            // Here the prompt stays open and only a string resource is shown as a
                            // toast.
                            ToastUtils.show(context.getString(2131952311))
                        }
                    }
                }
            }

            8 -> {
                val onClick = (target as FolderAdapter).onItemClick
                onClick.invoke()
            }

            9 -> {
                val exitDialog = target as ExitDialog
                // The callback runs before dismiss; a null callback only dismisses.
                exitDialog.callback?.invoke()
                exitDialog.dismiss()
            }

            10 -> {
                val dialogImage = target as ImageDialog
                dialogImage.dismiss()
            }

            11 -> {
                val app = target as ResultTarget
                val context = app.activity as BaseActivity
                val marketIntent = Intent(Intent.ACTION_VIEW)
                marketIntent.data = Uri.parse("market://details?id=" + context.packageName)
                marketIntent.setPackage("com.android.vending") // Ensure it's targeted to the Play Store

                // If no activity handles the market: intent, ActivityNotFoundException switches to
                // the https store page for the same package name.
                try {
                    context.startActivity(marketIntent)
                } catch (e: ActivityNotFoundException) {
                    val webIntent = Intent(Intent.ACTION_VIEW)
                    webIntent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    try {
                        context.startActivity(webIntent)
                    } catch (e2: ActivityNotFoundException) {
                        // If that intent also has no handler, the exception is only printed and
                        // the click has no visible effect.
                        e2.printStackTrace()
                    }
                }
            }

            12 -> {
                val controller = target as ListRefresher
                controller.setMode(AlbumLoadState.SEARCH)
                val albumSearchBar = (controller.binding as SearchHomeBinding).searchTopView
                albumSearchBar.showKeyboard()
                albumSearchBar.binding.editInput.text = null
            }

            else -> {
                val controller = target as ListRefresher
                controller.setMode(ViewMode.SEARCH)
                val binding = controller.binding as SearchTopBinding
                binding.searchTopView.showKeyboard()
                binding.searchTopView.binding.editInput.text = null
            }
        }
    }
    /**
     * Builds a type 10 listener, so a click dismisses the given ImageDialog.
     */
    constructor (configSupplier: AdConfigSupplier, callback: ImageDialog) : this(10, callback)
}
