/*
 * Builds log text for the start and end of an animation only when invoked; START (type 1) and END
 * (type 0) are shared instances.
 */
package app.tiles;

import functions.Function0;

public final class AnimLogMessage implements Function0<Object> {

    public static final AnimLogMessage START = new AnimLogMessage(1);
    public static final AnimLogMessage END = new AnimLogMessage(0);
    public final int type;

    public AnimLogMessage(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: return "startAnim: ======    onEnd   =====";
            // Any type other than 0 returns the onStart text.
            default: return "startAnim: ======    onStart   =====";
        }
    }
}
