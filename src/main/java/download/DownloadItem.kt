package download

/** A recommend download's state, told to the observers registered with ResolverUtil; id is its url. */
class DownloadItem(val id: String, val status: DownloadStatus, val filePath: String?)
