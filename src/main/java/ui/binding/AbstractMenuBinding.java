/*
 * Holds ten menu row layouts, two image views and a title view as public final fields, and adds a
 * static inflate that builds the binding from a layout resource. Callers inflate, then reach the
 * rows through the public fields or through the named getters, which only return fields filled by
 * the constructor. MenuBinding is the concrete subclass in this package.
 */
package ui.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import frame.view.alpha.AlphaSelfLinearLayout;

public abstract class AbstractMenuBinding extends ViewDataBinding {
    /**
     * Passed to the base constructor as the observable local field count. Being a compile-time
     * constant, it is inlined into any class that reads it, so changing it means rebuilding those
     * classes.
     */
    public static final int layoutIndex = 0;
    public final AlphaSelfLinearLayout menuItem6;
    public final TextView titleText;
    public final AlphaSelfLinearLayout menuItem2;
    public final AlphaSelfLinearLayout menuItem5;
    public final AlphaSelfLinearLayout menuItem4;
    public final AppCompatImageView iconLeft;
    public final AlphaSelfLinearLayout menuItem7;
    public final AlphaSelfLinearLayout menuItem8;
    public final AlphaSelfLinearLayout menuItem9;
    public final AlphaSelfLinearLayout menuItem3;
    public final AppCompatImageView iconRight;
    public final AlphaSelfLinearLayout menuItem1;
    public final AlphaSelfLinearLayout menuItem10;

    /**
     * Each argument lands in the field of the same name, so the subclass's super call order
     * decides which row every getter below returns. All ten rows share one type, so a swapped pair
     * compiles unnoticed.
     */
    public AbstractMenuBinding(final DataBindingComponent _bindingComponent, final View _root,
            final AppCompatImageView iconLeft,
            final AppCompatImageView iconRight,
            final AlphaSelfLinearLayout menuItem1,
            final AlphaSelfLinearLayout menuItem2,
            final AlphaSelfLinearLayout menuItem3,
            final AlphaSelfLinearLayout menuItem4,
            final AlphaSelfLinearLayout menuItem5,
            final AlphaSelfLinearLayout menuItem6,
            final AlphaSelfLinearLayout menuItem7,
            final AlphaSelfLinearLayout menuItem8,
            final AlphaSelfLinearLayout menuItem9,
            final AlphaSelfLinearLayout menuItem10,
            final TextView titleText) {
        super(_bindingComponent, _root, layoutIndex);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
        this.menuItem7 = menuItem7;
        this.menuItem8 = menuItem8;
        this.menuItem9 = menuItem9;
        this.menuItem10 = menuItem10;
        this.titleText = titleText;
    }

    // lists group: the row names GalleryMenuSheet reads (in id order: clear all, clear cover, columns,
    // delete folder, pin, rename, restore all, select, slide show, sort), and its inflate.
    public static AbstractMenuBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root. The generic result is
        // cast to this return type, so the layout's registered binding must extend this class or
        // the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, com.brisafen.secret.R.layout.secret_media_list_dialog_more, null, false);
    }
    /**
     * Each getter returns its field unchanged, so its result is only as right as the constructor
     * position that filled that field.
     */
    public AlphaSelfLinearLayout getLlClearALl() { return menuItem1; }
    public AlphaSelfLinearLayout getLlClearCover() { return menuItem2; }
    public AlphaSelfLinearLayout getLlColumns() { return menuItem3; }
    public AlphaSelfLinearLayout getLlDeleteFolder() { return menuItem4; }
    public AlphaSelfLinearLayout getLlPin() { return menuItem5; }
    public AlphaSelfLinearLayout getLlRename() { return menuItem6; }
    public AlphaSelfLinearLayout getLlRestoreAll() { return menuItem7; }
    public AlphaSelfLinearLayout getLlSelect() { return menuItem8; }
    public AlphaSelfLinearLayout getLlSlideShow() { return menuItem9; }
    public AlphaSelfLinearLayout getLlSort() { return menuItem10; }
    /**
     * The pin check, pin icon and pin text getters return iconLeft, iconRight and titleText rather
     * than one of the ten rows.
     */
    public AppCompatImageView getIvPinCheck() { return iconLeft; }
    public AppCompatImageView getIvPinIcon() { return iconRight; }
    public TextView getTvPinText() { return titleText; }
}
