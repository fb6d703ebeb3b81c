// Stand-in for the hide animation interpolator of the recyclerview fast-scroll library that the app bundles under
// obfuscated names: RemoveBgTask's fast-scroller branches compile against it; nothing in the app
// creates one.
package n0;

import android.animation.TimeInterpolator;

public class a_2 implements TimeInterpolator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
