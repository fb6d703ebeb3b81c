// Stands in for ExoPlayer 2.16's TrackSelectionOverrides (2.19.1 keeps the overrides as a map in
// TrackSelectionParameters) and for the protected TrackSelectionParameters.Builder(parameters) constructor.
package trackselection

import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

class TrackOverrides(val overrides: Map<TrackGroup, TrackSelectionOverride>)

fun ParametersBuilder(parameters: TrackSelectionParameters): TrackSelectionParameters.Builder = parameters.buildUpon()
