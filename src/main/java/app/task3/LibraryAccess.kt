package app.task3

import android.content.Intent
import androidx.customview.widget.ViewDragHelper
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.sidesheet.SideSheetBehavior

// ActionRunnable runs code the optimizer inlined from firebase-messaging's and material's package-private
// classes (WithinAppServiceConnection.BindRequest, SideSheetBehavior.StateSettlingTracker) and members;
// they are reached here by reflection, and the package-private classes are held as Any.
typealias ServiceIntentRequest = Any
typealias SheetState = Any

private fun Any.field(name: String): java.lang.reflect.Field = javaClass.getDeclaredField(name).apply { isAccessible = true }
internal val ServiceIntentRequest.intent: Intent get() = field("intent").get(this) as Intent
@Suppress("UNCHECKED_CAST")
internal val ServiceIntentRequest.resultSource: TaskCompletionSource<Void?> get() = field("taskCompletionSource").get(this) as TaskCompletionSource<Void?>
internal var SheetState.settling: Boolean get() = field("isContinueSettlingRunnablePosted").getBoolean(this); set(v) = field("isContinueSettlingRunnablePosted").setBoolean(this, v)
internal val SheetState.sheet: Any get() = field("this\$0").get(this)!!
internal val SheetState.targetState: Int get() = field("targetState").getInt(this)
internal fun SheetState.applyState(state: Int) { javaClass.getDeclaredMethod("continueSettlingToState", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(this, state) }
internal val SideSheetBehavior<*>.i: ViewDragHelper? get() = SideSheetBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }.get(this) as ViewDragHelper?
internal val SideSheetBehavior<*>.h: Int get() = SideSheetBehavior::class.java.getDeclaredField("state").apply { isAccessible = true }.getInt(this)
internal fun SideSheetBehavior<*>.x(state: Int) { SideSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType).apply { isAccessible = true }.invoke(this, state) }
internal fun ViewDragHelper.g(): Boolean = continueSettling(true)
