package app.folder.medialist

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.common.collect.ImmutableSet
import trackselection.TrackOverrides
import com.google.android.exoplayer2.ui.StyledPlayerControlView

// The optimizer inlined exoplayer code into these listeners; the members they reach are private there, so they are reached by reflection.
internal fun StyledPlayerControlView.handleClick(v: View) { StyledPlayerControlView::class.java.getDeclaredMethod("onFullScreenButtonClicked", View::class.java).apply { isAccessible = true }.invoke(this, v) }

// ActionClickListener (group player4): StyledPlayerControlView, TrackGroup, TrackSelectionParameters.Builder and Guava builder privates.
private fun Any.declared(name: String): java.lang.reflect.Field { var c: Class<*>? = javaClass; while (c != null) { c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it }; c = c.superclass }; throw NoSuchFieldException(name) }
internal val RecyclerView.Adapter<*>.controlView: StyledPlayerControlView get() = declared("this\$0").get(this) as StyledPlayerControlView
internal val RecyclerView.ViewHolder.controlView: StyledPlayerControlView get() = declared("this\$0").get(this) as StyledPlayerControlView
@Suppress("UNCHECKED_CAST") internal val RecyclerView.Adapter<*>.subTexts: Array<String?> get() = declared("subTexts").get(this) as Array<String?>
internal val StyledPlayerControlView.settingsAdapter: RecyclerView.Adapter<*> get() = declared("settingsAdapter").get(this) as RecyclerView.Adapter<*>
internal val StyledPlayerControlView.playbackSpeedAdapter: RecyclerView.Adapter<*> get() = declared("playbackSpeedAdapter").get(this) as RecyclerView.Adapter<*>
internal val StyledPlayerControlView.audioTrackSelectionAdapter: RecyclerView.Adapter<*> get() = declared("audioTrackSelectionAdapter").get(this) as RecyclerView.Adapter<*>
internal val StyledPlayerControlView.settingsWindow: PopupWindow get() = declared("settingsWindow").get(this) as PopupWindow
internal fun StyledPlayerControlView.displaySettingsWindow(adapter: RecyclerView.Adapter<*>) { StyledPlayerControlView::class.java.getDeclaredMethod("displaySettingsWindow", RecyclerView.Adapter::class.java, View::class.java).apply { isAccessible = true }.invoke(this, adapter, declared("settingsButton").get(this)) }
@Suppress("UNCHECKED_CAST") internal val TrackGroup.formats: Array<Format> get() = declared("formats").get(this) as Array<Format>
internal val TrackSelectionOverride.trackGroup: TrackGroup get() = mediaTrackGroup
internal val TrackSelectionParameters.trackSelectionOverrides: TrackOverrides get() = TrackOverrides(overrides)
@Suppress("UNCHECKED_CAST") internal var TrackSelectionParameters.Builder.trackSelectionOverrides: TrackOverrides get() = TrackOverrides(declared("overrides").get(this) as Map<TrackGroup, TrackSelectionOverride>)
    set(value) { clearOverrides(); value.overrides.values.forEach { addOverride(it) } }
@Suppress("UNCHECKED_CAST") internal val ImmutableSet.Builder<*>.contents: Array<Any?> get() = declared("contents").get(this) as Array<Any?>
internal var ImmutableSet.Builder<*>.size: Int get() = declared("size").getInt(this)
    set(value) = declared("size").setInt(this, value)
internal var ImmutableSet.Builder<*>.forceCopy: Boolean get() = declared("forceCopy").getBoolean(this)
    set(value) = declared("forceCopy").setBoolean(this, value)
