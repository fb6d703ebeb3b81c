package app.helper

/** The name ActivityTracker gives the kind-switched lifecycle callbacks (ActivityCallbacks). */
class ActivityLifecycleObserver(kind: Int, owner: Any?) : ActivityCallbacks(kind, owner)
