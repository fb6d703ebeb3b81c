package actions

/**
 * Names the picker a MediaActionDispatcher takes photos for: 10 is AlbumRepeatActivity, 11 is
 * AlbumSelectedActivity.
 */
class MediaActionType(val kind: Int)
