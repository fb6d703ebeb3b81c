// Stand-in for the player's analytics collector (an ExoPlayer internal (exoplayer-core 2.19)), which the decompiled RemoveBgTask names under this obfuscated name and which
// the served library does not expose under it: that task's library branch compiles against it;
// nothing in the app creates one.
package N2;

public class AnalyticsCollector {
    public Object e;

    public Object G(Object periodId) {
        return null;
    }

    public void K(Object eventTime, int flag, Object event) {}
}
