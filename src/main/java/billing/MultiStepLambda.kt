/*
 * Joins two independent list loads into one product-details check, and in mode 2 starts a folder
 * task. Modes 0 and 1 are paired halves that share the same refs. Each half marks its own
 * completion and stores its list, and whichever half runs second sees the other flag already set.
 * That half then calls BillingFlow.checkBillingProductDetails with the mode 0 list as the first
 * argument.
 */
package billing

import pageswitch.SecretImportCallback
import app.core.base.BaseActivity
import app.ui.action.ActionDispatcher
import app.media.actions.MediaActionLambda
import app.media.folder.FolderManager
import app.task2.TaskRunnable
import com.brisafen.common.media.data.FolderData
import kotlin.jvm.internal.Ref

class MultiStepLambda private constructor(
    val mode: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val fifth: Any
) : (Any?) -> Unit {
    constructor(
        first: MediaActionLambda,
        second: SecretImportCallback,
        third: FolderData,
        fourth: BaseActivity,
        fifth: ArrayList<*>
    ) : this(2, first, second, third, fourth, fifth)

    /**
     * The parameters are declared in the order first, third, second, fourth, so a caller passes
     * its own flag and list before its partner's flag and list.
     */
    constructor(
        first: Ref.BooleanRef,
        third: Ref.ObjectRef<*>,
        second: Ref.BooleanRef,
        fourth: Ref.ObjectRef<*>,
        fifth: ActionDispatcher,
        mode: Int
    ) : this(mode, first, second, third, fourth, fifth)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val list = value as List<*>?
                (first as Ref.BooleanRef).element = true
                (third as Ref.ObjectRef<Any?>).element = list
                if ((second as Ref.BooleanRef).element) {
                    BillingFlow.checkBillingProductDetails(list, (fourth as Ref.ObjectRef<*>).element as List<*>?, fifth as ActionDispatcher)
                }
            }
            1 -> {
                val list = value as List<*>?
                (first as Ref.BooleanRef).element = true
                (third as Ref.ObjectRef<Any?>).element = list
                if ((second as Ref.BooleanRef).element) {
                    BillingFlow.checkBillingProductDetails((fourth as Ref.ObjectRef<*>).element as List<*>?, list, fifth as ActionDispatcher)
                }
            }
            else -> {
                // On true, the action lambda runs, the callback receives 0.0f, and then a
                // TaskRunnable is queued on FolderManager.executor. On false, nothing happens.
                if (value as Boolean) {
                    (first as MediaActionLambda).invoke(null)
                    (second as SecretImportCallback).invoke(0.0f)
                    FolderManager.executor.execute(TaskRunnable(third as FolderData, fourth as BaseActivity, fifth as ArrayList<*>, second, first, 2))
                }
            }
        }
    }
}
