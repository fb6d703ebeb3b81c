package app.removebg.handlers

/** A callback that RemoveBgTask (kind 3) runs at most once. */
class OnceCallback(val callback: (String) -> Unit) {
    var invoked = false
}
