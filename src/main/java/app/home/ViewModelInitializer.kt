package app.home

import androidx.lifecycle.ViewModelProvider

/**
 * Kind 0 creates the folder page's MediaViewModel on the presenter's activity; kind 1 is the log
 * line written when the normal vault entrance is hidden.
 */
class ViewModelInitializer(val presenter: HomePresenter, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ViewModelProvider(presenter.activity)[MediaViewModel::class.java]
        else -> "onCreate: homeNewUI"
    }
}
