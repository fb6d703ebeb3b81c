/*
 * Concrete binding for a layout built around a movable relative layout with image, linear-layout,
 * space and text views, all of which the parent class stores. This class adds a static id table
 * and a dirty flag. invalidateAll sets the flag to 1 and requests a rebind, executeBindings resets
 * it to 0, and hasPendingBindings reads it, each under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.brisafen.common.view.MoveRelativeLayout;

public final class MoveRelativeBinding extends ActivityPlayerBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Built once at class load with eighteen distinct ids mapped to indices 1 to 18. The keys
        // are inserted out of numeric order, and SparseIntArray sorts them itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362199, 1);
        sViewsWithIds.put(2131362411, 2);
        sViewsWithIds.put(2131362472, 3);
        sViewsWithIds.put(2131362331, 4);
        sViewsWithIds.put(2131362471, 5);
        sViewsWithIds.put(2131362330, 6);
        sViewsWithIds.put(2131362474, 7);
        sViewsWithIds.put(2131362333, 8);
        sViewsWithIds.put(2131362992, 9);
        sViewsWithIds.put(2131362473, 10);
        sViewsWithIds.put(2131362332, 11);
        sViewsWithIds.put(2131362991, 12);
        sViewsWithIds.put(2131362765, 13);
        sViewsWithIds.put(2131362303, 14);
        sViewsWithIds.put(2131362484, 15);
        sViewsWithIds.put(2131363175, 16);
        sViewsWithIds.put(2131363190, 17);
        sViewsWithIds.put(2131363249, 18);
    }
    public long mDirtyFlags;

    public MoveRelativeBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, FrameLayout frameLayout, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageView5, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, MoveRelativeLayout moveLayout, Space space1, Space space2, TextView textView1, TextView textView2, TextView textView3) {
        // Forwards the seventeen views unchanged and in the same order. The five image views, five
        // linear layouts, two spaces and three text views are each told apart only by position, so
        // reordering arguments of one type would still compile.
        super((androidx.databinding.DataBindingComponent) bindingComponent, root, frameLayout, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, moveLayout, space1, space2, textView1, textView2, textView3
            );
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view property is set during the pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind means that, from this point until the next
                // executeBindings, hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that the writers take, so a value set by
            // invalidateAll on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable id is accepted and the value is dropped.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * No local fields are observed, so there is never a change to report.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
