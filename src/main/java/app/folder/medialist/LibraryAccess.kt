package app.folder.medialist

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerControlView

// The optimizer inlined exoplayer code into these listeners; the members they reach are private there, so they are reached by reflection.
internal fun StyledPlayerControlView.handleClick(v: View) { StyledPlayerControlView::class.java.getDeclaredMethod("onFullScreenButtonClicked", View::class.java).apply { isAccessible = true }.invoke(this, v) }
