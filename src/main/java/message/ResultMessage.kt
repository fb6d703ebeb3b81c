package message

import app.observers.LazyMessage

/**
 * The recommend panel's result log line: LazyMessage's text for the kind, built from the panel's
 * (changed, bean) in LazyMessage's (bean, changed) order.
 */
class ResultMessage(changed: Boolean, bean: Any?, kind: Int) : () -> Any? {
    private val message = LazyMessage(bean, changed, kind)

    override fun invoke(): Any? = message.invoke()
}
