// The optimizer inlined library code into TaggedDelegate, which reads members the libraries keep
// private or package-private; these reach them by reflection under the names the merged code uses.
package app.album.listener

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior

internal val SwipeDismissBehavior<*>.d: Int get() = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(this)
internal val ActionMenuView.u: MenuBuilder.Callback? get() = ActionMenuView::class.java.getDeclaredField("mMenuBuilderCallback").apply { isAccessible = true }.get(this) as MenuBuilder.Callback?
internal val ActionMenuView.z: ActionMenuView.OnMenuItemClickListener? get() = ActionMenuView::class.java.getDeclaredField("mOnMenuItemClickListener").apply { isAccessible = true }.get(this) as ActionMenuView.OnMenuItemClickListener?
internal val ActionMenuView.t: BaseMenuPresenter? get() = ActionMenuView::class.java.getDeclaredField("mPresenter").apply { isAccessible = true }.get(this) as BaseMenuPresenter?
/** ActionMenuPresenter.isOverflowMenuShowing(); the class itself is package-private. */
internal fun BaseMenuPresenter.k(): Boolean = javaClass.getDeclaredMethod("isOverflowMenuShowing").apply { isAccessible = true }.invoke(this) as Boolean
internal val Toolbar.a: ActionMenuView get() = Toolbar::class.java.getDeclaredField("mMenuView").apply { isAccessible = true }.get(this) as ActionMenuView
internal val Toolbar.G: MenuHostHelper get() = Toolbar::class.java.getDeclaredField("mMenuHostHelper").apply { isAccessible = true }.get(this) as MenuHostHelper
internal val MenuHostHelper.c: Any? get() = MenuHostHelper::class.java.getDeclaredField("mMenuProviders").apply { isAccessible = true }.get(this)
internal var CollapsingToolbarLayout.A: WindowInsetsCompat?
    get() = CollapsingToolbarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }.get(this) as WindowInsetsCompat?
    set(value) = CollapsingToolbarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }.set(this, value)
