/*
 * Wraps an item view in a RecyclerView view holder, adding no state or binding.
 */
package app.gallery.placeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
