/*
 * Defers building a debug log line until invoke is called, so the string concatenation runs only
 * when the message is actually requested.
 */
package ui.color

import kotlin.jvm.internal.Ref
import android.graphics.Bitmap
import com.callevex.collage.view.ColorAbsorbView

/**
 * Builds a debug string only when invoked. kind 0 formats two Ref.FloatRef values with their b values; kind
 * 1 formats view and bitmap sizes.
 */
public class DebugMessageProvider : Function0<String> {
    /**
     * This is 0 from the FloatRef and plain-slope constructors and 1 from the view-and-bitmap
     * constructor. invoke treats any value other than 0 like 1.
     */
    @JvmField
    val kind: Int
    /**
     * This holds b1 in kind 0 and resultX in kind 1; valueY likewise holds b2 or resultY.
     */
    @JvmField
    val valueX: Float
    @JvmField
    val valueY: Float
    /**
     * This is a Ref.FloatRef in kind 0 and a ColorAbsorbView in kind 1, and second holds the
     * matching FloatRef or Bitmap. invoke casts both according to kind.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    public constructor(k1: Ref.FloatRef?, b1: Float, k2: Ref.FloatRef?, b2: Float) {
        this.kind = 0
        this.first = k1
        this.valueX = b1
        this.second = k2
        this.valueY = b2
    }

    public constructor(resultX: Float, resultY: Float, width: ColorAbsorbView?, bitmap: Bitmap?) {
        this.kind = 1
        this.valueX = resultX
        this.valueY = resultY
        this.first = width
        this.second = bitmap
    }

    /** Kind 0 with the slopes as plain values (PathCell's inset vertices). */
    public constructor(k1: Float, b1: Float, k2: Float, b2: Float) : this(Ref.FloatRef().apply { element = k1 }, b1, Ref.FloatRef().apply { element = k2 }, b2)

    /**
     * Example, kind 0 with k1 2, b1 1, k2 -0.5, b2 3: "getResultPoint getIntersection: k1: 2.0,
     * b1: 1.0, k2: -0.5, b2: 3.0". In kind 1, a null view or bitmap throws NullPointerException
     * here, when invoke runs rather than at construction.
     */
    public override fun invoke(): String {
        return when (this.kind) {
            0 -> {
                "getResultPoint getIntersection: k1: " + (this.first as Ref.FloatRef).element + ", b1: " + this.valueX + ", k2: " + (this.second as Ref.FloatRef).element + ", b2: " + this.valueY
            }
            else -> {
                val companion = ColorAbsorbView.Companion
                return "movePosition: resultX: " + this.valueX + ", resultY: " + this.valueY + ", width: " + (this.first as ColorAbsorbView?)!!.getWidth() + ", bitmap.width: " + (this.second as Bitmap?)!!.getWidth() + ", height: " + (this.first as ColorAbsorbView?)!!.getHeight() + ", bitmap.height: " + (this.second as Bitmap?)!!.getHeight()
            }
        }
    }
}
