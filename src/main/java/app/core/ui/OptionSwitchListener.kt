/*
 * Maps a switch toggle to one of four settings by mode. Modes 0 and 1 set purchase and free-trial
 * state on SubscriptionManager. Mode 2 handles auto-play and other modes handle the delete
 * countdown; each of these two logs an event and stores the choice.
 */
package app.core.ui

import android.os.Bundle
import android.widget.CompoundButton
import app.core.firebase.AndroidUtils
import app.core.prefs.StorageUtil
import app.media4.RuleConfig
import billing.SubscriptionManager
import events.EventLogger
import loggers.LoggerRegistry

class OptionSwitchListener(
    private val mode: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        when (mode) {
            0 -> SubscriptionManager.setProductPurchased("one_time_purchase", isChecked)
            1 -> SubscriptionManager.setFreeTrial(isChecked)
            2 -> {
                val bundle = Bundle()
                // custom_param separates the two states under one event name, with play or noPlay.
                bundle.putString("custom_param", if (isChecked) "play" else "noPlay")
                EventLogger.logEvent("more_click_switch_play", bundle, LoggerRegistry.primary)
                AndroidUtils.analytics?.logEvent("more_click_switch_play", bundle)

                // RuleConfig.ready and the auto_play_video_tag preference both receive the same
                // checked value.
                RuleConfig.ready = isChecked
                StorageUtil.putPref(isChecked, "auto_play_video_tag")
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("custom_param", if (isChecked) "open" else "close")
                EventLogger.logEvent(
                    "more_click_switch_delete_countdown",
                    bundle,
                    LoggerRegistry.primary
                )
                AndroidUtils.analytics?.logEvent("more_click_switch_delete_countdown", bundle)

                // As in mode 2, the in-memory flag and the delete_countdown preference take the
                // same value.
                RuleConfig.loaded = isChecked
                StorageUtil.putPref(isChecked, "delete_countdown")
            }
        }
    }
}
