/*
 * Turns Android layout resource IDs into view-binding objects for four album layouts.
 * getDataBinder maps a resource ID through layoutIds to a case number from 1 to 4. It then checks
 * the root view's tag against the expected "layout/<name>_0" string and collects the tagged views
 * with BindingAccess.mapBindings. From those views it builds the matching binding class, marks it
 * fully dirty and attaches it to the root. getLayoutId goes the other way, from a tag string to an
 * ID through LayoutMapper.layouts. collectDependencies lists the two further mappers that are
 * returned alongside this one.
 */
package com.brisafen.album;

import app.text.StringFormatter;

import app.album.listener.LayoutMapper;

import albumbinding.AlbumActivityBinding;
import albumbinding.AlbumRepeatActivityBinding;
import albumbinding.AlbumViewBinding;
import albumbinding.FolderSelectedActivityBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brisafen.common.scaleview.ScaleImageLinearLayout;

import frame.view.RadioImageView;
import frame.view.RtlImageView;
import frame.view.alpha.AlphaImageView;
import frame.view.alpha.AlphaSelfLinearLayout;
import frame.view.alpha.AlphaTextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Keys are R.layout IDs and values are the case numbers 1 to 4 set in the static block.
    * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that 0 as "not a
    * layout of this mapper".
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(4);

   public DataBinderMapperImpl() {
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      ArrayList list = new ArrayList(2);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new com.brisafen.common.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // The parameter is reused to hold the case number instead of the resource ID. For example,
      // R.layout.folder_selected_activity becomes 4, and an unregistered ID becomes 0, which
      // returns null on the next line.
      layoutId = layoutIds.get(layoutId);
      if (layoutId <= 0) {
         return null;
      } else {
         // For a registered layout, a missing tag is an error rather than a null result, because
         // the tag is what the switch below validates.
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            switch(layoutId) {
            case 1: {
               // Only the exact "_0" tag is accepted. Any other tag throws, and the received tag
               // goes into the message.
               if (!"layout/album_activity_0".equals(tag)) {
                  String message = StringFormatter.concat(tag, "The tag for album_activity is invalid. Received: ");
                  throw new IllegalArgumentException(message);
               }

               Object ids = AlbumActivityBinding.viewsWithIds;
               // The second argument is the slot count. The casts below read indices up to 14, so
               // it must stay at least 15. Each index must hold the view type it is cast to, or a
               // ClassCastException follows.
               Object[] views = BindingAccess.mapBindings(view, 15, null, AlbumActivityBinding.viewsWithIds);
               ImageView imageView = (ImageView) views[13];
               AlphaSelfLinearLayout firstAlphaLayout = (AlphaSelfLinearLayout) views[8];
               AlphaSelfLinearLayout secondAlphaLayout = (AlphaSelfLinearLayout) views[10];
               ScaleImageLinearLayout scaleLayout = (ScaleImageLinearLayout) views[14];
               LinearLayout firstLinearLayout = (LinearLayout) views[12];
               LinearLayout secondLinearLayout = (LinearLayout) views[4];
               LinearLayout thirdLinearLayout = (LinearLayout) views[5];
               LinearLayout fourthLinearLayout = (LinearLayout) views[3];
               RadioImageView radioImageView = (RadioImageView) views[7];
               RecyclerView firstRecyclerView = (RecyclerView) views[1];
               RecyclerView secondRecyclerView = (RecyclerView) views[2];
               AppCompatTextView compatTextView = (AppCompatTextView) views[9];
               AlphaTextView alphaTextView = (AlphaTextView) views[11];
               TextView textView = (TextView) views[6];
               AlbumActivityBinding binding = new AlbumActivityBinding(null, view, imageView, firstAlphaLayout,
                     secondAlphaLayout, scaleLayout, firstLinearLayout, secondLinearLayout, thirdLinearLayout,
                     radioImageView, firstRecyclerView, secondRecyclerView, textView);
               // -1L has all 64 bits set, so every binding expression starts out marked as
               // changed.
               binding.dirtyFlags = -1L;
               ((RelativeLayout) views[0]).setTag(null);
               // This runs after construction so that a finished binding object is what gets
               // associated with the view.
               BindingAccess.setRootTag(binding, view);
               // This requests a full re-evaluation so the first bind fills in every bound view.
               binding.invalidateAll();
               return binding;
            }
            case 2: {
               // Same check as case 1, for the album_repeat_activity tag string.
               if (!"layout/album_repeat_activity_0".equals(tag)) {
                  String message = StringFormatter.concat(tag, "The tag for album_repeat_activity is invalid. Received: ");
                  throw new IllegalArgumentException(message);
               }

               Object ids = AlbumRepeatActivityBinding.viewsWithIds;
               // The casts below read indices up to 15, so the slot count must stay at least 16.
               Object[] views = BindingAccess.mapBindings(view, 16, null, AlbumRepeatActivityBinding.viewsWithIds);
               RtlImageView rtlImageView = (RtlImageView) views[5];
               AlphaImageView alphaImageView = (AlphaImageView) views[13];
               ScaleImageLinearLayout scaleLayout = (ScaleImageLinearLayout) views[15];
               LinearLayout linearLayout = (LinearLayout) views[6];
               RadioImageView radioImageView = (RadioImageView) views[8];
               RelativeLayout firstRelativeLayout = (RelativeLayout) views[10];
               RelativeLayout secondRelativeLayout = (RelativeLayout) views[4];
               RelativeLayout thirdRelativeLayout = (RelativeLayout) views[3];
               RecyclerView firstRecyclerView = (RecyclerView) views[1];
               RecyclerView secondRecyclerView = (RecyclerView) views[2];
               RecyclerView thirdRecyclerView = (RecyclerView) views[14];
               TextView firstTextView = (TextView) views[11];
               TextView secondTextView = (TextView) views[12];
               AlphaTextView alphaTextView = (AlphaTextView) views[9];
               TextView thirdTextView = (TextView) views[7];
               AlbumRepeatActivityBinding binding = new AlbumRepeatActivityBinding(null, view, rtlImageView,
                     alphaImageView, scaleLayout, linearLayout, radioImageView, secondRelativeLayout,
                     firstRecyclerView, secondRecyclerView, thirdRecyclerView, firstTextView, secondTextView,
                     alphaTextView, thirdTextView);
               binding.dirtyFlags = -1L;
               ((RelativeLayout) views[0]).setTag(null);
               BindingAccess.setRootTag(binding, view);
               binding.invalidateAll();
               return binding;
            }
            case 3: {
               if (!"layout/album_view_0".equals(tag)) {
                  String message = StringFormatter.concat(tag, "The tag for album_view is invalid. Received: ");
                  throw new IllegalArgumentException(message);
               }

               Object ids = AlbumViewBinding.viewsWithIds;
               // The casts below read indices up to 7, so the slot count must stay at least 8.
               Object[] views = BindingAccess.mapBindings(view, 8, null, AlbumViewBinding.viewsWithIds);
               AppCompatImageView compatImageView = (AppCompatImageView) views[7];
               LinearLayout linearLayout = (LinearLayout) views[4];
               RadioImageView radioImageView = (RadioImageView) views[6];
               RelativeLayout relativeLayout = (RelativeLayout) views[3];
               RecyclerView firstRecyclerView = (RecyclerView) views[1];
               RecyclerView secondRecyclerView = (RecyclerView) views[2];
               TextView textView = (TextView) views[5];
               AlbumViewBinding binding = new AlbumViewBinding(null, view, compatImageView, linearLayout,
                     radioImageView, firstRecyclerView, secondRecyclerView, textView);
               binding.dirtyFlags = -1L;
               ((RelativeLayout) views[0]).setTag(null);
               BindingAccess.setRootTag(binding, view);
               binding.invalidateAll();
               return binding;
            }
            case 4: {
               if (!"layout/folder_selected_activity_0".equals(tag)) {
                  String message = StringFormatter.concat(tag, "The tag for folder_selected_activity is invalid. Received: ");
                  throw new IllegalArgumentException(message);
               }

               Object ids = FolderSelectedActivityBinding.viewsWithIds;
               // The casts below read indices up to 5, so the slot count must stay at least 6.
               Object[] views = BindingAccess.mapBindings(view, 6, null, FolderSelectedActivityBinding.viewsWithIds);
               RtlImageView rtlImageView = (RtlImageView) views[2];
               RelativeLayout relativeLayout = (RelativeLayout) views[1];
               RecyclerView recyclerView = (RecyclerView) views[4];
               AlphaTextView alphaTextView = (AlphaTextView) views[5];
               TextView textView = (TextView) views[3];
               FolderSelectedActivityBinding binding = new FolderSelectedActivityBinding(null, view, rtlImageView,
                     relativeLayout, recyclerView, alphaTextView, textView);
               binding.dirtyFlags = -1L;
               ((RelativeLayout) views[0]).setTag(null);
               BindingAccess.setRootTag(binding, view);
               binding.invalidateAll();
               return binding;
            }
            // This is reached only if layoutIds holds a value outside 1 to 4. The static block
            // stores only 1 to 4.
            default:
               return null;
            }
         }
      }
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // This multi-root overload never builds a binding. It returns null for an empty array or an
      // unregistered layout, and throws only when a registered layout's first view has no tag.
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
      // A null tag and an unknown tag both give 0. For example, a tag that is absent from
      // LayoutMapper.layouts yields 0, not an exception.
      if (tag == null) {
         return 0;
      } else {
         Integer layoutId = (Integer)app.album.listener.LayoutMapper.layouts.get(tag);
         int result;
         if (layoutId != null) {
            result = layoutId;
         } else {
            result = 0;
         }

         return result;
      }
   }

   static {
      // The static block runs after the field initializer above, so the table exists. Its initial
      // capacity of 4 matches these four entries.
      layoutIds.put(R.layout.album_activity, 1);
      layoutIds.put(R.layout.album_repeat_activity, 2);
      layoutIds.put(R.layout.album_view, 3);
      layoutIds.put(R.layout.folder_selected_activity, 4);
   }

  /**
   * Returns null for every id.
   */
  @Override public String convertBrIdToString(int localId) { return null; }
}
