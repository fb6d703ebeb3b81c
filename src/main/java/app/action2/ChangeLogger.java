/*
 * Builds a debug message from the gesture type and the delta value; both switch branches produce
 * the same text.
 */
package app.action2;

import ga.a_2;

public final class ChangeLogger implements a_2 {
    public final float value;
    public final int type;

    public final int kind;

    /**
     * The arguments arrive in the order value, type, kind.
     */
    public ChangeLogger(float f, int i, int i1) {
        this.kind = i1;
        this.type = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "setChangeListener type: " + type + ", value: " + value;
            default:
                return "setChangeListener type: " + type + ", value: " + value;
        }
    }
}
