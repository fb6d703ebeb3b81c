package app.tiles

import android.graphics.PointF
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.lang.reflect.Field

// The optimizer inlined CircularProgressDrawable's own repeat listener and SubsamplingScaleImageView's
// resetScaleAndCenter into AnimationListener; the members they read are package-private or private in
// those libraries (CircularProgressDrawable's Ring class too, so a ring is typed Any here), so they are
// reached by reflection under the names the merged code uses.
internal typealias c_2 = Any

private val ringClass = Class.forName("androidx.swiperefreshlayout.widget.CircularProgressDrawable\$Ring")
private fun ring(name: String): Field = ringClass.getDeclaredField(name).apply { isAccessible = true }
private fun drawable(name: String): Field = CircularProgressDrawable::class.java.getDeclaredField(name).apply { isAccessible = true }

internal fun CircularProgressDrawable.a(interpolatedTime: Float, ring: Any, lastFrame: Boolean) { CircularProgressDrawable::class.java.getDeclaredMethod("applyTransformation", Float::class.javaPrimitiveType, ringClass, Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(this, interpolatedTime, ring, lastFrame) }
internal var CircularProgressDrawable.e: Float get() = drawable("mRotationCount").getFloat(this); set(v) = drawable("mRotationCount").setFloat(this, v)
internal var CircularProgressDrawable.f: Boolean get() = drawable("mFinishing").getBoolean(this); set(v) = drawable("mFinishing").setBoolean(this, v)
internal val Any.e: Float get() = ring("mStartTrim").getFloat(this)
internal val Any.f: Float get() = ring("mEndTrim").getFloat(this)
internal val Any.g: Float get() = ring("mRotation").getFloat(this)
internal var Any.k: Float get() = ring("mStartingStartTrim").getFloat(this); set(v) = ring("mStartingStartTrim").setFloat(this, v)
internal var Any.l: Float get() = ring("mStartingEndTrim").getFloat(this); set(v) = ring("mStartingEndTrim").setFloat(this, v)
internal var Any.m: Float get() = ring("mStartingRotation").getFloat(this); set(v) = ring("mStartingRotation").setFloat(this, v)
internal val Any.i: IntArray get() = ring("mColors").get(this) as IntArray
internal val Any.j: Int get() = ring("mColorIndex").getInt(this)
internal var Any.n: Boolean get() = ring("mShowArrow").getBoolean(this); set(v) = ring("mShowArrow").setBoolean(this, v)
internal fun Any.a(index: Int) { ringClass.getDeclaredMethod("setColorIndex", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(this, index) }

private fun view(name: String): Field = SubsamplingScaleImageView::class.java.getDeclaredField(name).apply { isAccessible = true }
internal var SubsamplingScaleImageView.animState: Any? get() = view("anim").get(this); set(v) = view("anim").set(this, v)
internal fun SubsamplingScaleImageView.calculateMinimumScale(): Float = minScale
internal var SubsamplingScaleImageView.clampScale: Float? get() = view("pendingScale").get(this) as Float?; set(v) = view("pendingScale").set(this, v)
internal val SubsamplingScaleImageView.reverseWrapText: Boolean get() = isReady
internal var SubsamplingScaleImageView.linearImageView: PointF? get() = view("sPendingCenter").get(this) as PointF?; set(v) = view("sPendingCenter").set(this, v)
internal fun SubsamplingScaleImageView.contentWidth(): Int = SubsamplingScaleImageView::class.java.getDeclaredMethod("sWidth").apply { isAccessible = true }.invoke(this) as Int
internal fun SubsamplingScaleImageView.contentHeight(): Int = SubsamplingScaleImageView::class.java.getDeclaredMethod("sHeight").apply { isAccessible = true }.invoke(this) as Int
