package app.home.album

/** Posted 200 ms after the home list switches to search mode ([kind] 0): opens the keyboard on the search field. */
class HomeRunnable(private val controller: HomeController, private val kind: Int) : Runnable {
    override fun run() {
        controller.binding.searchTopView.showKeyboard()
    }
}
