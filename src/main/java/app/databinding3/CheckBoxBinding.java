/*
 * Exposes the single check box of a contact-form check-box row, with typed inflate and bind
 * helpers keyed to that row's layout id. The concrete binding finds the view and passes it to the
 * protected constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import contactform.ContactLayouts;

/**
 * Views of contact_form_checkbox_item: the check box of one form field. No variables are declared.
 */
public abstract class CheckBoxBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox check;

    protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox check
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
    }

    /**
     * Falls back to the default component from DataBindingUtil, which is null unless one has been
     * installed.
     */
    @NonNull
    public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns a generic binding, and the cast assumes the library built a subclass
     * of this type for the layout.
     */
    @NonNull
    public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CheckBoxBinding) ViewDataBinding.inflateInternal(inflater, ContactLayouts.contact_form_checkbox_item, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static CheckBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so the library can build the binding for that layout, then casts the
     * result to this base type.
     */
    public static CheckBoxBinding bind(@NonNull View view, @Nullable Object component) {
        return (CheckBoxBinding) ViewDataBinding.bind(component, view, ContactLayouts.contact_form_checkbox_item);
    }
}
