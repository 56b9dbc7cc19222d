/*
 * Exposes the FlexboxLayout of a contact-form radio row, with typed inflate and bind helpers keyed
 * to that row's layout id. The concrete binding passes in the layout root as the only view.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import contactform.ContactLayouts;

/**
 * Views of contact_form_radio_item: the layout that holds a radio field's option buttons. No variables are declared.
 */
public abstract class FlexboxLayoutBinding extends ViewDataBinding {
    /**
     * The concrete binding fills this field from slot 0, so it is the row's root view itself.
     */
    @NonNull
    public final FlexboxLayout cfriLayout;

    protected FlexboxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout cfriLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cfriLayout = cfriLayout;
    }

    /**
     * Falls back to the default component from DataBindingUtil, which is null unless one has been
     * installed.
     */
    @NonNull
    public static FlexboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns a generic binding, and the cast assumes the library built a subclass
     * of this type for the layout.
     */
    @NonNull
    public static FlexboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FlexboxLayoutBinding) ViewDataBinding.inflateInternal(inflater, ContactLayouts.contact_form_radio_item, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FlexboxLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so the library can build the binding for that layout, then casts the
     * result to this base type.
     */
    public static FlexboxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FlexboxLayoutBinding) ViewDataBinding.bind(component, view, ContactLayouts.contact_form_radio_item);
    }
}
