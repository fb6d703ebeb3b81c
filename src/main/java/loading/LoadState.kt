package loading

/** Load progress of a media item. */
enum class LoadState { START, LOADING, SUCCESS, FAIL }
