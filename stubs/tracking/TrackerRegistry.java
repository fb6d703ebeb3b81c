/*
 * Stand-in for an internal of an ads SDK (the registry of activity trackers), which the decompiled app names under this readable name and which no served
 * library has under it: DispatchTask's branch for it compiles against this.
 */
package tracking;

import java.util.ArrayList;

public class TrackerRegistry {
    public static final TrackerRegistry instance = new TrackerRegistry();
    public final ArrayList<Object> trackers = new ArrayList<>();
}
