package app.carousel

import app.animation.ListenerHost

/** Told when the animation of a ListenerHost starts and ends. */
interface AnimationCallback {
    fun onStart(host: ListenerHost)

    fun onEnd(host: ListenerHost)
}
