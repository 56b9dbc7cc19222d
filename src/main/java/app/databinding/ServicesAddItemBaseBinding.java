/*
 * Holds a bookable service row's six views and the item it shows. A subclass receives the views
 * through the protected constructor and decides in setItem how the item reaches them; getItem only
 * returns what was last stored. The inflate pair loads services_add_item through the library, the
 * shorter form passing the default component.
 */
package app.databinding;

import app.bookingitems.BookableServiceItem;
import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a bookable service row (services_add_item): the plus/minus action button, the details
 * link, the state icon, the info icon, the label and the price. Its one variable is the item.
 */
public abstract class ServicesAddItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton actionButton;
    public final AppCompatButton bDetails;
    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivInfo;
    public final AppCompatTextView tvLabel;
    public final AppCompatTextView tvPrice;

    /**
     * Null until a subclass stores one; protected so subclasses can write it.
     */
    @Nullable
    protected BookableServiceItem item;

    /**
     * Arguments are stored in order; two share AppCompatImageView and two share AppCompatTextView,
     * so swapping either pair would compile but wire the wrong views.
     */
    protected ServicesAddItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton actionButton
        , AppCompatButton bDetails
        , AppCompatImageView ivIcon
        , AppCompatImageView ivInfo
        , AppCompatTextView tvLabel
        , AppCompatTextView tvPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bDetails = bDetails;
        this.ivIcon = ivIcon;
        this.ivInfo = ivInfo;
        this.tvLabel = tvLabel;
        this.tvPrice = tvPrice;
    }

    /**
     * Each subclass supplies how the item is stored and applied.
     */
    public abstract void setItem(@Nullable BookableServiceItem item);

    @Nullable
    public BookableServiceItem getItem() {
        return item;
    }

    public static ServicesAddItemBaseBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the component set on DataBindingUtil for the whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ServicesAddItemBaseBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding the library makes for services_add_item is this type; with
        // attachToRoot false, root only supplies layout parameters.
        return (ServicesAddItemBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.services_add_item,
                root, attachToRoot, component);
    }
}
