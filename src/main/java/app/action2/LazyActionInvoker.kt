package app.action2

import app.core.base.BaseActivity

/**
 * Kind 5: the action that BaseActivity.runWithConfirmation gates behind the reward dialog; the
 * dialog invokes it after a watched reward ad or a premium purchase, and it runs the actions.
 */
class LazyActionInvoker(val actions: () -> Unit, val kind: Int, val owner: BaseActivity) : () -> Unit {

    override fun invoke() {
        actions()
    }
}
