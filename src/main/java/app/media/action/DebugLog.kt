package app.media.action

/** Builds a debug line from two values when the log asks for it; kind 1 is the folder picked for a move. */
class DebugLog(val first: Any?, val second: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onFolderSelected: mediaList: $first, folder: $second"
}
