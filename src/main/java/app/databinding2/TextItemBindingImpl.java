/*
 * Supplies the concrete binding for the text-item layout and forwards the icon and thirteen text
 * views unchanged to TextItemBinding. One long of dirty bits, accessed inside synchronized(this),
 * tracks pending work. invalidateAll sets bit 0 and then requests a rebind, hasPendingBindings
 * tests for any bit, and executeBindings clears them without touching views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import frame.view.RtlTextView;
import frame.view.alpha.AlphaImageView;

public final class TextItemBindingImpl extends TextItemBinding {
    /// View IDs
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362284, 1);
        viewIdMap.put(2131363224, 2);
        viewIdMap.put(2131362388, 3);
        viewIdMap.put(2131363196, 4);
        viewIdMap.put(2131363195, 5);
        viewIdMap.put(2131363218, 6);
        viewIdMap.put(2131363217, 7);
        viewIdMap.put(2131363261, 8);
        viewIdMap.put(2131363260, 9);
        viewIdMap.put(2131363238, 10);
        viewIdMap.put(2131363237, 11);
        viewIdMap.put(2131363169, 12);
        viewIdMap.put(2131363168, 13);
        viewIdMap.put(2131363153, 14);
        viewIdMap.put(2131363152, 15);
        viewIdMap.put(2131363143, 16);
        viewIdMap.put(2131363142, 17);
        viewIdMap.put(2131363181, 18);
        viewIdMap.put(2131363180, 19);
        viewIdMap.put(2131363186, 20);
        viewIdMap.put(2131363184, 21);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock. The false path returns after release, which gives the same
            // result.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets to zero, so hasPendingBindings reports false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Overwrites any earlier bits with bit 0 alone.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requested after leaving the synchronized block.
        requestRebind();
    }

    /**
     * Zero means nothing is pending, and any nonzero value means a rebind is owed.
     */
    public long dirtyFlags;

    public TextItemBindingImpl(DataBindingComponent overallCompileTimeBinding, View rootView, AlphaImageView icon, RtlTextView text1, RtlTextView text2, RtlTextView text3, RtlTextView text4,
                               RtlTextView text5, RtlTextView text6, RtlTextView text7, RtlTextView text8, RtlTextView text9, RtlTextView text10, RtlTextView text11,
                               RtlTextView text12, RtlTextView text13) {
        super(overallCompileTimeBinding, rootView, icon, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13);
    }

    /**
     * Returns true for any id and stores nothing, so no variable marks the binding dirty.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }

    /**
     * Always reports no change, so observed fields never request a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
