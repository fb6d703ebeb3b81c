package app.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the back-to-top button once the list has scrolled further than distance pixels (a screen's
 * width or height, as the caller passes), and hides it again near the top.
 */
class FastScrollHelper(val distance: Int, val listView: RecyclerView, val button: View) : RecyclerView.OnScrollListener() {

    init {
        button.visibility = View.GONE
        listView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        button.visibility = if (recyclerView.computeVerticalScrollOffset() > distance) View.VISIBLE else View.GONE
    }
}
