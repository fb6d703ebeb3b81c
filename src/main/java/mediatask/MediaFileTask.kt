package mediatask

/** Builds a debug line about one media file when the log asks for it; kind 10 is a rename. */
class MediaFileTask(val media: Any?, val kind: Int, val file: Any?) : () -> Any? {
    override fun invoke(): Any? = "dealRename: media: $media, file: $file"
}
