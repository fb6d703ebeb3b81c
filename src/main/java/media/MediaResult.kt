package media

/** The state of one download: where it stands and how far it got, in percent. */
class MediaResult(var status: ResultStatus = ResultStatus.START, var progress: Int = 0)
