/*
 * Holds the three views of a service option row and the option they show. Subclasses get the views
 * through the protected constructor and implement setOption; getOption returns whatever was stored
 * last, or null before that. The inflate pair loads services_options_item through the library, the
 * shorter form using the default component.
 */
package app.databinding;

import app.bookingitems.BookableServiceItem;
import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A bookable service row that opens its options (services_options_item): label, info icon and
 * details link, bound to the option it stands for.
 */
public abstract class ServicesOptionsItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton bDetails;
    @NonNull
    public final AppCompatImageView ivInfo;
    @NonNull
    public final AppCompatTextView tvLabel;

    /**
     * Protected so a subclass's setOption can store it; nullable, so getOption may return null.
     */
    @Nullable
    protected BookableServiceItem option;

    protected ServicesOptionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton bDetails
        , AppCompatImageView ivInfo
        , AppCompatTextView tvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bDetails = bDetails;
        this.ivInfo = ivInfo;
        this.tvLabel = tvLabel;
    }

    public abstract void setOption(@Nullable BookableServiceItem option);

    @Nullable
    public BookableServiceItem getOption() {
        return option;
    }

    @NonNull
    public static ServicesOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServicesOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No cast is written: the library method's generic type is inferred from this method's
        // return type.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.services_options_item, root, attachToRoot, component);
    }
}
