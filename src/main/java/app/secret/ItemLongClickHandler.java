/*
 * Long-click listener for a list item that passes the item's position to the adapter's long-click
 * callback, with type choosing the adapter class and callback type. It always returns true, so
 * Android treats every long click as consumed, even when no callback is set.
 */
package app.secret;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;


import app.folder.medialist.MediaListActionHandler;

import app.folder.medialist.MediaListAdapter;

import app.home.album.GotoCheckMediaListener;

import app.home.album.MediaAdapter;

import app.medialist.MediaListCallbackHandler;

public final class ItemLongClickHandler implements View.OnLongClickListener {
   public final int type;
   public final RecyclerView.Adapter adapter;
   /**
    * Captured at construction, so the callback receives the index the item had when this listener
    * was made.
    */
   public final int position;

   public ItemLongClickHandler(RecyclerView.Adapter adapter, int position, int type) {
      this.type = type;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch(this.type) {
      case 0:
         ItemLongClickCallback callback = ((SecretMediaAdapter)this.adapter).longClickCallback;
         if(callback != null) {
            callback.invoke(this.position);
         }

         return true;
      case 1:
         MediaListActionHandler actionHandler = (MediaListActionHandler)((MediaListAdapter)this.adapter).longClickCallback;
         if(actionHandler != null) {
            actionHandler.invoke(this.position);
         }

         return true;
      case 2:
         GotoCheckMediaListener listener = ((MediaAdapter)this.adapter).longClickListener;
         if(listener != null) {
            listener.invoke(this.position);
         }

         return true;
      // Like type 1, this reads MediaListAdapter.longClickCallback, but it casts it to
      // MediaListCallbackHandler; a callback of the other handler type throws ClassCastException.
      default:
         MediaListCallbackHandler callbackHandler = (MediaListCallbackHandler)((MediaListAdapter)this.adapter).longClickCallback;
         if(callbackHandler != null) {
            callbackHandler.invoke(this.position);
         }

         return true;
      }
   }
}
