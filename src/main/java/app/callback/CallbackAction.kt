package app.callback

/**
 * The developer screen's ad-inspector listener (kind 7), handed to the ads settings manager while
 * the inspector is open.
 */
class CallbackAction(@JvmField val kind: Int)
