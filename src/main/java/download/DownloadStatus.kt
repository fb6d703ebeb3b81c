package download

/** Where a recommend download stands. */
enum class DownloadStatus { START, LOADING, SUCCESS, FAIL }
