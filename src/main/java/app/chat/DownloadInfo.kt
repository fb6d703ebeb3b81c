package app.chat

/** Debug text of a download the chat page started. */
class DownloadInfo(
    val url: String?,
    val userAgent: String?,
    val contentDisposition: String?,
    val mimetype: String?,
    val contentLength: Long
) : () -> Any? {
    override fun invoke(): Any? =
        "ChatTT:: onDownloadStart: url: $url, userAgent: $userAgent, contentDisposition: $contentDisposition, mimetype: $mimetype, contentLength: $contentLength"
}
