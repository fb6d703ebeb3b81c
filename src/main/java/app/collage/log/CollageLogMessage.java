/*
 * Holds two ints and a type code, and on each invoke call formats them into one of several fixed
 * log strings chosen by the type. The text is built only when invoke runs, not in the constructor.
 */
package app.collage.log;

import ga.a_2;

public final class CollageLogMessage implements a_2 {
    public final int first;
    public final int second;
    public final int type;

    @Override
    public final Object invoke() {
        int second = this.second;
        int first = this.first;
        // The type picks the template: type 7 with first 1080 and second 1920 gives "saveBitmap:
        // bitmapWidth: 1080, bitmapHeight: 1920". Types 2 and 9 share the refreshSize text, 3 and
        // 4 share the setWallpaper text, and any type outside 0 to 9 gets the same onSizeChanged
        // text as type 1.
        switch (this.type) {
            case 0:
                return "CollageViewTT onMeasure: ratio: 1.0, resultWidth: " + first + ", resultHeight: " + second;
            case 1:
                return "CollageViewTT onSizeChanged: measuredWidth: " + first + ", measuredHeight: " + second;
            case 2:
                return "CollageViewTT:: refreshSize: error width: " + first + ", height: " + second;
            case 3:
                return "setWallpaper: lastWallpaperId: " + first + ", curWallpaperId: " + second;
            case 4:
                return "setWallpaper: lastWallpaperId: " + first + ", curWallpaperId: " + second;
            case 5:
                return "onActivityResult: requestCode:" + first + ", resultCode: " + second;
            case 6:
                return "changeSortConfig: sortType: " + first + ", sortDirect: " + second;
            case 7:
                return "saveBitmap: bitmapWidth: " + first + ", bitmapHeight: " + second;
            case 8:
                return "setCropRectF: width: " + first + ", height: " + second;
            case 9:
                return "CollageViewTT:: refreshSize: error width: " + first + ", height: " + second;
            default:
                return "CollageViewTT onSizeChanged: measuredWidth: " + first + ", measuredHeight: " + second;
        }
    }

    /**
     * Arguments come in the order first, second, type, unlike SwitchLogMessage, which takes the
     * type first.
     */
    public CollageLogMessage(int first, int second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
