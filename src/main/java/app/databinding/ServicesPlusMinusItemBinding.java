package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bookingitems.BookableServiceItem;

/**
 * Holds the views of the services plus-minus item layout and the item they show. The view fields
 * are fixed at construction; only item changes afterwards, through setItem.
 */
public abstract class ServicesPlusMinusItemBinding extends ViewDataBinding {

    public final AppCompatImageButton decrementButton;

    public final AppCompatButton removeButton;

    public final AppCompatImageButton incrementButton;

    public final AppCompatImageView iconImage;

    public final AppCompatImageView infoIcon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    protected BookableServiceItem item;

    protected ServicesPlusMinusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton decrementButton, AppCompatButton removeButton, AppCompatImageButton incrementButton, AppCompatImageView iconImage, AppCompatImageView infoIcon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decrementButton = decrementButton;
        this.removeButton = removeButton;
        this.incrementButton = incrementButton;
        this.iconImage = iconImage;
        this.infoIcon = infoIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Implementations store the item and schedule a rebind, so the views change on the next
     * binding pass, not inside this call.
     */
    public abstract void setItem(BookableServiceItem item);

    public static ServicesPlusMinusItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ServicesPlusMinusItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast holds only while this layout's binding class extends this type.
        return (ServicesPlusMinusItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.services_plus_minus_item, root, attachToRoot, bindingComponent);
    }
}
