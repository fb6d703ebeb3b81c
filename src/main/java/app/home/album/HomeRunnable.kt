package app.home.album

/**
 * Work HomeController posts to a view. Kind 0, posted 200 ms after the home list switches to search
 * mode, opens the keyboard on the search field. Kind 1 is posted once the button row is laid out;
 * what it did there is not in the code we have, so it does nothing.
 */
class HomeRunnable(private val controller: HomeController, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) controller.binding.searchTopView.showKeyboard()
    }
}
