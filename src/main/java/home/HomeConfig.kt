package home

import app.media4.RuleConfig

/**
 * Home screen switches; showSearch puts a search row in the more menu instead of the columns row.
 * The folder-first home has its own columns button on the Photo tab, so its more menu searches.
 */
object HomeConfig {
    val showSearch: Boolean get() = RuleConfig.dirty
}
