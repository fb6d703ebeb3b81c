/*
 * Connects the welcome module's one data-bound layout, welcome_activity, to its generated
 * WelcomeActivityBinding. Layout ids are first translated to a local number through layoutIds. A
 * match is then checked against the root view's tag, the child views are mapped, and a binding
 * with every flag dirty is returned. Layouts from other modules are reached through the mappers
 * returned by collectDependencies, and any unknown id yields null.
 */
package com.brisafen.welcome;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.LayoutIdLookup;

import app.welcome.WelcomeActivityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for ids it does not hold, so 0 means "not this module's layout".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.welcome_activity, 1);
  }

  @Override
  public final List collectDependencies() {
    // Lists the base adapters mapper and the common and home modules' mappers, so their layouts
    // can also be resolved.
    ArrayList result = new ArrayList(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brisafen.common.DataBinderMapperImpl());
    result.add(new com.brisafen.home.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.welcome_activity gives 1 and takes case 1. Any other id gives 0, skips
    // the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // The tag must match exactly. A view inflated from another layout, or one whose tag was
          // changed, fails here.
          if (!"layout/welcome_activity_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
          }
          // Collects 6 views into an array. Index 0 is the root LinearLayout, and the other
          // indexes are cast below.
          Object[] bindings = BindingAccess.mapBindings(view, 6, null, WelcomeActivityBinding.viewsWithIds);
          // every bound view is type-checked, including those the binding does not keep
          ImageView imageView = (ImageView) bindings[1];
          ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          WelcomeActivityBinding binding = new WelcomeActivityBinding(null, view, progressBar, textView3, textView5);
          // Setting all bits of -1L marks every field dirty, so the first pass rebinds everything.
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          // Links the root view to this binding before invalidateAll schedules the first bind.
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, which avoids reading views[0].
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even with a tag and a known layout, this multi-root overload returns null, because no layout
    // here has a case.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the value for "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal;
    // Tags missing from LayoutIdLookup.sKeys also return 0 rather than throwing.
    tmpVal = (Integer) LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Always returns null for any id.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
