// Stands in for the app's reward prompt dialog (not in any served library): the state its button click reads.
package reward

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import app.core.dialog.AdState

class RewardPrompt(val activity: Activity, val key: String, val adType: AdState, val params: Bundle?) : Dialog(activity) {
    var loadingReward = false

    fun close() = dismiss()

    companion object {
        val unlockedKeys = HashMap<String, Boolean>()
    }
}
