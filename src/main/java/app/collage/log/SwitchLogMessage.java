/*
 * Works like CollageLogMessage but with two floats: invoke picks one of nine log templates by type
 * and fills in first and second.
 */
package app.collage.log;

import ga.a_2;

public final class SwitchLogMessage implements a_2 {
    public final float first;
    public final float second;
    public final int type;

    @Override
    public final Object invoke() {
        float second = this.second;
        float first = this.first;
        // Types 0 to 7 have their own templates, and any other value, such as 8 or -1, falls to
        // the changeScale text; type 5 with 1.0f and 2.5f gives "changeXY: x: 1.0, y: 2.5".
        switch (this.type) {
            case 0:
                return "setBlurProgress: scale: " + first + ", resultScale: " + second;
            case 1:
                return "CollageTT:: initImage: transX: " + first + ", transY: " + second;
            case 2:
                return "CollageTT:: doubleClick: doubleClick x: " + first + ", y: " + second;
            case 3:
                return "RemoveBgTT:: mergeImage: tranX: " + first + ", tranY: " + second;
            case 4:
                return "setInitPosition: xPercent: " + first + ", yPercent: " + second;
            case 5:
                return "changeXY: x: " + first + ", y: " + second;
            case 6:
                return "getImageMatrix: drawableRatio: " + first + ", cropRectRatio: " + second;
            case 7:
                return "getImageMatrix: moveX: " + first + ", moveY: " + second;
            default:
                return "CollageSaveTT::changeScale: toScale: " + first + ", changeScale: " + second;
        }
    }

    /**
     * The type comes first here, before the two floats, so the argument order differs from
     * CollageLogMessage.
     */
    public SwitchLogMessage(int type, float first, float second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
