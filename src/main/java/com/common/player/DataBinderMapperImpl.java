/*
 * Registers this package with data binding as a mapper that creates no bindings of its own: both
 * getDataBinder overloads return null or throw, and collectDependencies names the base-adapters
 * mapper.
 */
package com.common.player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a positive local id; SparseIntArray.get returns 0 for an absent key,
     * which the checks below treat as unmapped.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // This module declares no binding layouts, so no binding is ever created here.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from layoutIds gives 0, so the tag check is skipped.
        int localizedLayoutId = layoutIds.get(layoutId);
        if ((localizedLayoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no root view, so return before reading views[0].
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if ((localizedLayoutId) > 0) {
            // Only the first view's tag is checked.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the same value as an unmapped layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

  /**
   * No BR names are known here, so every id converts to null.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
