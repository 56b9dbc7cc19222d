/*
 * Declares the abstract binding for the services_optional_item layout: seven view references
 * assigned once in the constructor and a bindable BookableServiceItem view model. Subclasses
 * supply setViewModel, and getViewModel returns whatever is in mViewModel, which may be null. The
 * static inflate methods build the concrete binding from the layout id through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import app.bookingitems.BookableServiceItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ServicesOptionalItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton bDetails;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView ivInfo;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView tvLabel;
    @NonNull
    public final AppCompatTextView priceText;
    /**
     * Holds the value that getViewModel returns; this class never assigns it, so it stays null
     * until a subclass does.
     */
    @Bindable
    protected BookableServiceItem mViewModel;

    protected ServicesOptionalItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton bDetails, Guideline guideline, AppCompatImageView icon, AppCompatImageView ivInfo, AppCompatTextView titleText, AppCompatTextView tvLabel, AppCompatTextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bDetails = bDetails;
        this.guideline = guideline;
        this.icon = icon;
        this.ivInfo = ivInfo;
        this.titleText = titleText;
        this.tvLabel = tvLabel;
        this.priceText = priceText;
    }

    public abstract void setViewModel(@Nullable BookableServiceItem viewModel);

    @Nullable
    public BookableServiceItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ServicesOptionalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil; when attachToRoot
        // is true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServicesOptionalItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The binding type returned depends on the layout id, so services_optional_item must map
        // to a subclass of this class, or the cast at the call site fails.
        return ViewDataBinding.<ServicesOptionalItemBinding>inflateInternal(inflater, app.resources2.LayoutIds.services_optional_item, root, attachToRoot, component);
    }
}
