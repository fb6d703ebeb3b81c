/*
 * Decides how many grid columns each RecyclerView item spans for several screens, with type
 * selecting which owner and adapter are consulted. The owner is cast to the class that matches
 * type, so a mismatched pair throws ClassCastException as soon as a span is requested. Non-header
 * items, and any lookup that cannot be made, get a span of 1.
 */
package app.secret;

import kotlin.collections.CollectionsKt;

import app.folder.medialist.MediaListAdapter;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

import app.home.HomePresenter;

import app.home.album.HomeController;

import app.home.album.MediaAdapter;

import home.HomeItemBean;

import com.brisafen.secret.ui.folder.medialist.MediaListActivity;


import java.util.ArrayList;

public final class FullSpanLookup extends SpanSizeLookup {
   public final int type;
   public final Object owner;
   /**
    * Column count of the grid; a full-width item returns this value.
    */
   public final int spanCount;

   public FullSpanLookup(Object owner, int spanCount, int type) {
      super();
      this.type = type;
      this.owner = owner;
      this.spanCount = spanCount;
   }

   // Items without media data (section headers) take the full row.
   @Override
   public final int getSpanSize(int position) {
      // Types map to owners as follows: 0 is SecretPresenter, 1 the secret MediaListActivity, 2
      // HomeController, 3 HomePresenter, and any other value the home MediaListActivity.
      switch(this.type) {
      case 0: {
         SecretMediaAdapter adapter = ((SecretPresenter)this.owner).adapter;
         // A null adapter or an out-of-range position skips the lookup and yields 1. getOrNull
         // also returns null if items is shorter than getItemCount, so no index exception can
         // occur.
         if(adapter != null && position >= 0 && position < adapter.getItemCount()) {
            ArrayList items = adapter.items;
            HomeItemBean item;
            if(items != null) {
               item = (HomeItemBean)CollectionsKt.getOrNull(items, position);
            } else {
               item = null;
            }

            if(item != null && item.mediaData == null) {
               return this.spanCount;
            }
         }

         return 1;
      }
      case 1: {
         MediaListAdapter adapter = ((MediaListActivity)this.owner).adapter;
         if(adapter != null && position >= 0 && position < adapter.getItemCount()) {
            ArrayList items = adapter.items;
            HomeItemBean item;
            if(items != null) {
               item = (HomeItemBean)CollectionsKt.getOrNull(items, position);
            } else {
               item = null;
            }

            if(item != null && item.mediaData == null) {
               return this.spanCount;
            }
         }

         return 1;
      }
      case 2: {
         MediaAdapter adapter = ((HomeController)this.owner).adapter;
         if(adapter != null && position >= 0 && position < adapter.getItemCount()) {
            ArrayList items = adapter.items;
            HomeItemBean item;
            if(items != null) {
               item = (HomeItemBean)CollectionsKt.getOrNull(items, position);
            } else {
               item = null;
            }

            if(item != null && item.mediaData == null) {
               return this.spanCount;
            }
         }

         return 1;
      }
      case 3:
         // With a header set, positions 0 and 1 fill the row. For example, with spanCount 3 and a
         // header, position 1 gets 3 and position 2 gets 1; without a header every position gets
         // 1.
         return ((HomePresenter)this.owner).header != null && (position == 0 || position == 1) ? this.spanCount : 1;
      default: {
         MediaListAdapter adapter = ((com.brisafen.home.ui.medialist.MediaListActivity)this.owner).adapter;
         if(adapter != null && position >= 0 && position < adapter.getItemCount()) {
            ArrayList items = adapter.items;
            HomeItemBean item;
            if(items != null) {
               item = (HomeItemBean)CollectionsKt.getOrNull(items, position);
            } else {
               item = null;
            }

            if(item != null && item.mediaData == null) {
               return this.spanCount;
            }
         }

         return 1;
      }
      }
   }
}
