package result

/**
 * Holds the activity a click handler acts on; kind tells its uses apart (12: the update dialog's
 * button, which opens the store page of activity).
 */
class ResultTarget(val kind: Int, val activity: Any?)
