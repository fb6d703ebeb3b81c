package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The module mappers build their bindings with the binding constructors inlined; these are the
 * protected ViewDataBinding members those constructors call.
 */
public final class BindingAccess {
    private BindingAccess() {
    }

    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}
