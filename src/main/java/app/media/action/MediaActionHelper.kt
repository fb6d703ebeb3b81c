package app.media.action

import app.core.base.BaseActivity

/** A screen's set of media actions (MediaActions, or MediaActionHandler in the vault): the activity they run in. */
interface MediaActionHelper {
    val activity: BaseActivity
}
