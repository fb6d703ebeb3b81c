package media

/** Where a download stands. */
enum class ResultStatus { START, LOADING, SUCCESS, FAIL }
