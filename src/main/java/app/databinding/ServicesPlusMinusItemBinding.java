/*
 * Declares the views of a service row: plus and minus buttons, a details button, an icon, an info
 * icon and three text views. It also holds the BookableServiceItem they display. Subclasses
 * implement setItem to store the item and schedule a rebind, and getItem returns whatever was last
 * stored, or null before the first set. inflate creates the binding from the
 * services_plus_minus_item layout.
 */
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

public abstract class ServicesPlusMinusItemBinding extends ViewDataBinding {

    /**
     * Minus button; in the subclass its enabled state follows the item's canDecrement.
     */
    public final AppCompatImageButton decrementButton;

    public final AppCompatButton bDetails;

    public final AppCompatImageButton incrementButton;

    public final AppCompatImageView iconImage;

    public final AppCompatImageView ivInfo;

    public final AppCompatTextView titleText;

    public final AppCompatTextView tvLabel;

    public final AppCompatTextView valueText;

    /**
     * Read by executeBindings in the subclass; a null item leaves texts null and both stepper
     * buttons disabled.
     */
    protected BookableServiceItem item;

    protected ServicesPlusMinusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton decrementButton, AppCompatButton bDetails, AppCompatImageButton incrementButton, AppCompatImageView iconImage, AppCompatImageView ivInfo, AppCompatTextView titleText, AppCompatTextView tvLabel, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decrementButton = decrementButton;
        this.bDetails = bDetails;
        this.incrementButton = incrementButton;
        this.iconImage = iconImage;
        this.ivInfo = ivInfo;
        this.titleText = titleText;
        this.tvLabel = tvLabel;
        this.valueText = valueText;
    }

    public abstract void setItem(BookableServiceItem item);

    public BookableServiceItem getItem() {
        return item;
    }

    public static ServicesPlusMinusItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal and casts the result; the three-argument
     * overload passes the default component from DataBindingUtil.
     */
    public static ServicesPlusMinusItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (ServicesPlusMinusItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.services_plus_minus_item, root, attachToRoot, bindingComponent);
    }
}
