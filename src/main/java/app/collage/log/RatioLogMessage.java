/*
 * Stores a float ratio and two int sizes and turns them into an onMeasure log line on each invoke;
 * ratio 1.5 with 600 and 400 gives "onMeasure: ratio: 1.5, resultWidth: 600, resultHeight: 400".
 */
package app.collage.log;

import ga.a_2;

public final class RatioLogMessage implements a_2 {
    public final float ratio;
    public final int resultWidth;
    public final int resultHeight;

    @Override
    public final Object invoke() {
        return "onMeasure: ratio: " + this.ratio + ", resultWidth: " + this.resultWidth + ", resultHeight: " + this.resultHeight;
    }

    public RatioLogMessage(float ratio, int resultWidth, int resultHeight) {
        this.ratio = ratio;
        this.resultWidth = resultWidth;
        this.resultHeight = resultHeight;
    }
}
