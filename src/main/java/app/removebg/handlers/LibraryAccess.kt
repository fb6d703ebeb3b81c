package app.removebg.handlers

import android.graphics.Rect
import com.google.android.exoplayer2.ui.DefaultTimeBar

// The optimizer inlined DefaultTimeBar's scrubber animation here; its fields are private, so they are reached by reflection.
internal var DefaultTimeBar.scrubberScale: Float
    get() = DefaultTimeBar::class.java.getDeclaredField("scrubberScale").apply { isAccessible = true }.getFloat(this)
    set(value) = DefaultTimeBar::class.java.getDeclaredField("scrubberScale").apply { isAccessible = true }.setFloat(this, value)
internal val DefaultTimeBar.seekBounds: Rect get() = DefaultTimeBar::class.java.getDeclaredField("seekBounds").apply { isAccessible = true }.get(this) as Rect
