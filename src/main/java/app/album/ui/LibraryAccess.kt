package app.album.ui

import android.widget.PopupWindow
import com.google.android.exoplayer2.ui.StyledPlayerControlView

// The optimizer inlined exoplayer code into these listeners; the members they read are private there, so they are reached by reflection.
internal val StyledPlayerControlView.settingsWindow: PopupWindow get() = StyledPlayerControlView::class.java.getDeclaredField("settingsWindow").apply { isAccessible = true }.get(this) as PopupWindow
