/*
 * Shapes what accessibility services see for a DrawerLayout. When DrawerLayout.F_3 is set, the
 * node method lets the platform delegate in field a fill the node. Otherwise it builds the node
 * from a copy filled by that delegate and attaches only the children that pass DrawerLayout.i.
 * Both paths then end the same way. The send-request method filters child events by the same
 * check, and the populate method consumes events of type 32.
 */
package drawer;

import S.P_2;
import S.b_2;

import T.e_2;
import T.j_2;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

public final class DrawerAccessibilityDelegate extends b_2 {
    /**
     * Scratch rectangle that is reused on each rebuild to carry the copy's screen bounds into the
     * real node, so no Rect is allocated per call.
     */
    public final Rect tmpRect = new Rect();
    public final DrawerLayout layout;

    public DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.layout = drawerLayout;
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        super.c(view, accessibilityEvent);
        // Runs after the superclass, so the DrawerLayout class name replaces whatever name the
        // superclass set.
        accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
    }

    @Override
    public final void d(View view, j_2 accessibilityNodeInfoCompat) {
        View.AccessibilityDelegate accessibilityDelegate = this.a;
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.a;
        if (DrawerLayout.F_3) {
            accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        } else {
            // The copy receives the platform delegate's default state. The real node then takes
            // source, parent, bounds, flags and actions from it one by one, but never its
            // children.
            AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(accessibilityNodeInfo);
            accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, obtain);
            accessibilityNodeInfoCompat.b = -1;
            accessibilityNodeInfo.setSource(view);
            WeakHashMap viewCompatMap = P_2.a;
            ViewParent parent = view.getParentForAccessibility();
            if (parent instanceof View) {
                // The parent is set only when the accessibility parent is itself a View.
                accessibilityNodeInfo.setParent((View) parent);
            }
            Rect rect = this.tmpRect;
            obtain.getBoundsInScreen(rect);
            accessibilityNodeInfo.setBoundsInScreen(rect);
            accessibilityNodeInfo.setVisibleToUser(obtain.isVisibleToUser());
            accessibilityNodeInfo.setPackageName(obtain.getPackageName());
            accessibilityNodeInfoCompat.i(obtain.getClassName());
            accessibilityNodeInfo.setContentDescription(obtain.getContentDescription());
            accessibilityNodeInfo.setEnabled(obtain.isEnabled());
            accessibilityNodeInfo.setFocused(obtain.isFocused());
            accessibilityNodeInfo.setAccessibilityFocused(obtain.isAccessibilityFocused());
            accessibilityNodeInfo.setSelected(obtain.isSelected());
            accessibilityNodeInfoCompat.a(obtain.getActions());
            // The cast requires view to be a ViewGroup; any other view throws ClassCastException
            // here.
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                // Only children that pass DrawerLayout.i are listed under this node.
                if (DrawerLayout.i(childAt)) {
                    accessibilityNodeInfo.addChild(childAt);
                }
            }
        }
        // Runs in both branches: the fixed class name goes to i, the node is reported neither
        // focusable nor focused, and the actions held in e_2.e and e_2.f are removed.
        accessibilityNodeInfoCompat.i("androidx.drawerlayout.widget.DrawerLayout");
        accessibilityNodeInfo.setFocusable(false);
        accessibilityNodeInfo.setFocused(false);
        accessibilityNodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) e_2.e.a);
        accessibilityNodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) e_2.f.a);
    }

    @Override
    public final boolean f(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Returns false, dropping the child's event, when F_3 is unset and the child fails
        // DrawerLayout.i; otherwise the platform delegate decides.
        return !DrawerLayout.F_3 && !DrawerLayout.i(view) ? false : this.a.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean a(View view, AccessibilityEvent accessibilityEvent) {
        // Type-32 events stop here with true and never reach the platform delegate, whether or not
        // f() finds a drawer; every other type is populated by that delegate.
        if (accessibilityEvent.getEventType() == 32) {
            accessibilityEvent.getText();
            DrawerLayout drawerLayout = this.layout;
            View f = drawerLayout.f();
            if (f != null) {
                int h = drawerLayout.h(f);
                WeakHashMap viewCompatMap = P_2.a;
                Gravity.getAbsoluteGravity(h, drawerLayout.getLayoutDirection());
            }
            return true;
        }
        return this.a.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }
}
