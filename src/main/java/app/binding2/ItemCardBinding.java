/*
 * Abstract binding for a card item holding five final views: a thumbnail, the card's
 * RelativeLayout, a title, a duration and a subtitle. The constructor stores them and registers
 * zero observable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisafen.common.view.CustomTextView;

import frame.view.RtlImageView;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final RelativeLayout cardLayout;
    public final TextView durationText;
    public final RtlImageView thumbnail;
    public final CustomTextView subtitleText;
    public final CustomTextView titleText;

    /**
     * The two CustomTextView parameters differ only by position: the first becomes titleText and
     * the last subtitleText.
     */
    public ItemCardBinding(DataBindingComponent bindingComponent, View rootView, RtlImageView thumbnail, RelativeLayout cardLayout, CustomTextView titleText, TextView durationText, CustomTextView subtitleText) {
        super(bindingComponent, rootView, 0);
        this.thumbnail = thumbnail;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.durationText = durationText;
        this.subtitleText = subtitleText;
    }
}
