// Stands in for ExoPlayer's private inner classes StyledPlayerControlView.TrackSelectionAdapter and
// StyledPlayerControlView.SettingViewHolder, which the optimizer's merged click listener names; they are
// reached as their public base types (members through app.folder.medialist.LibraryAccess).
package playerui

import androidx.recyclerview.widget.RecyclerView

typealias TrackSelectionAdapter = RecyclerView.Adapter<*>
typealias SettingViewHolder = RecyclerView.ViewHolder
