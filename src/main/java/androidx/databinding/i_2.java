package androidx.databinding;


import android.util.SparseIntArray;
import android.view.View;

/**
 * ViewDataBinding under the name the generated bindings extend, with its members under the names
 * they override and call: r0 executeBindings, u0 invalidateAll, t0 hasPendingBindings, x0
 * requestRebind, y0 setRootTag, w0 mapBindings. These bindings hold no variables or observed fields.
 */
public abstract class i_2 extends ViewDataBinding {
    protected i_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    protected i_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // A binding overrides either these names or the library's; each side calls the other.
    public void r0() {
        executeBindings();
    }

    public void u0() {
        invalidateAll();
    }

    public boolean t0() {
        return hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        r0();
    }

    @Override
    public void invalidateAll() {
        u0();
    }

    @Override
    public boolean hasPendingBindings() {
        return t0();
    }

    public final void x0() {
        requestRebind();
    }

    public final void y0(View root) {
        setRootTag(root);
    }

    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    public static Object[] w0(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
