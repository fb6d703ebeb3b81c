package app.animation

/** An animated object that reports the start and end of its animation to its listeners. */
open class ListenerHost {
    val listeners = ArrayList<Any>()
}
