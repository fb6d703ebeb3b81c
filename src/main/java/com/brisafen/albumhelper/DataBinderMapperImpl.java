/*
 * Top-level data-binding mapper that binds no layouts of its own, since layoutIds stays empty
 * here. Its work is in collectDependencies, which returns eleven module mappers, including the
 * album mapper above, for the framework to consult. With the empty table, both getDataBinder
 * overloads fall through to null, because layoutIds.get returns 0. getLayoutId resolves tags
 * through LayoutIdMap.layouts and returns 0 for null or unknown tags.
 */
package com.brisafen.albumhelper;

import helperbinding.LayoutIdMap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray layoutIds = new SparseIntArray(0);

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      // The capacity of 11 equals the number of mappers added below. A new list is built on every
      // call.
      ArrayList list = new ArrayList(11);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new com.brinelin.image.DataBinderMapperImpl());
      list.add(new com.brisafen.album.DataBinderMapperImpl());
      list.add(new com.brisafen.common.DataBinderMapperImpl());
      list.add(new com.brisafen.gallery.DataBinderMapperImpl());
      list.add(new com.brisafen.home.DataBinderMapperImpl());
      list.add(new com.brisafen.lock.DataBinderMapperImpl());
      list.add(new com.brisafen.secret.DataBinderMapperImpl());
      list.add(new com.brisafen.welcome.DataBinderMapperImpl());
      list.add(new com.callevex.collage.DataBinderMapperImpl());
      list.add(new com.callevex.removebg.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // With no entries, layoutIds.get gives 0, the check fails and null is returned even for an
      // untagged view.
      if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views.length == 0) {
         return null;
      } else if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public final int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      } else {
         // The cast assumes LayoutIdMap.layouts stores Integer values. A missing key falls back to
         // 0.
         Integer layoutId = (Integer)LayoutIdMap.layouts.get(tag);
         int result;
         if (layoutId != null) {
            result = layoutId;
         } else {
            result = 0;
         }

         return result;
      }
   }

  @Override public String convertBrIdToString(int localId) { return null; }
}
