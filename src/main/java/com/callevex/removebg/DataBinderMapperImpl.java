package com.callevex.removebg;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.removebg.handlers.LayoutIdMap;
import app.text.StringFormatter;
import databinding.RemoveBgViews;
import databinding.RemoveSaveViews;

/**
 * The remove-background module's mapper: activity_remove_bg and remove_save_activity. Ids it does
 * not know give null, and collectDependencies lists the mappers it builds on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.brisafen.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.activity_remove_bg && layoutId != R.layout.remove_save_activity) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_remove_bg) {
            if (!"layout/activity_remove_bg_0".equals(tag)) {
                throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for activity_remove_bg is invalid. Received: "));
            }
            return new RemoveBgViews(component, view);
        }
        if (!"layout/remove_save_activity_0".equals(tag)) {
            throw new IllegalArgumentException(StringFormatter.concat(tag, "The tag for remove_save_activity is invalid. Received: "));
        }
        return new RemoveSaveViews(component, view);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = (Integer) LayoutIdMap.layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
