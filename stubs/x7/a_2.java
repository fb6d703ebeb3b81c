// Stand-in for the popup view holder of the recyclerview fast-scroll library that the app bundles under
// obfuscated names: RemoveBgTask's fast-scroller branches compile against it; nothing in the app
// creates one.
package x7;

import android.view.View;

public class a_2 {
    public View p() {
        return null;
    }
}
