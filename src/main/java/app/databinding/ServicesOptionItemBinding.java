/*
 * Abstract base binding for one bookable service option row. It holds the row's details button,
 * container, info icon, radio button, label and secondary text, plus the BookableServiceItem being
 * shown. The item goes in through the abstract setItem and is read back with getItem. inflate
 * creates the binding from the services_options_element_item layout with the given or default
 * DataBindingComponent.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.bookingitems.BookableServiceItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

abstract public class ServicesOptionItemBinding extends ViewDataBinding {

    public final AppCompatButton bDetails;

    public final ConstraintLayout container;

    public final AppCompatImageView ivInfo;

    public final AppCompatRadioButton radioButton;

    public final AppCompatTextView tvLabel;

    public final AppCompatTextView secondaryText;

    /**
     * Starts as null, the Java default, until a subclass stores a value.
     */
    protected BookableServiceItem item;

    protected ServicesOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatButton bDetails, ConstraintLayout container, AppCompatImageView ivInfo, AppCompatRadioButton radioButton, AppCompatTextView tvLabel,
                                        AppCompatTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bDetails = bDetails;
        this.container = container;
        this.ivInfo = ivInfo;
        this.radioButton = radioButton;
        this.tvLabel = tvLabel;
        this.secondaryText = secondaryText;
    }

    public abstract void setItem(BookableServiceItem item);

    /**
     * Returns the field as stored, so the result is null before any item is set.
     */
    public BookableServiceItem getItem() {
        return item;
    }

    public static ServicesOptionItemBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        // Uses the global default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ServicesOptionItemBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot,
                                                    Object component) {
        // Inflates services_options_element_item; the cast throws if its binding is not a
        // ServicesOptionItemBinding.
        return (ServicesOptionItemBinding) inflateInternal(inflater, LayoutIds.services_options_element_item, root,
                attachToRoot, component);
    }
}
