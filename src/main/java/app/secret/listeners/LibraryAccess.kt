package app.secret.listeners

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

// The optimizer inlined material Chip code into these listeners; the listener they read is private there, so it is reached by reflection.
internal val Chip.i: CompoundButton.OnCheckedChangeListener? get() = Chip::class.java.getDeclaredField("onCheckedChangeListener").apply { isAccessible = true }.get(this) as CompoundButton.OnCheckedChangeListener?
