/*
 * Holds the one InputFieldView of the contact_form_select_item layout. inflate creates the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and calls
 * its longer twin, so both routes use one layout id. InputFieldLastBindingImpl supplies the view
 * it finds by id to the protected constructor.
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
 * Views of contact_form_select_item: one select field of the form. No variables are declared.
 */
public abstract class InputFieldLastBinding extends ViewDataBinding {
    @NonNull
    public final com.teldevo.shared.view.android.InputFieldView inputField;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; InputFieldLastBindingImpl passes 0
     * because it watches no observable fields.
     */
    protected InputFieldLastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldevo.shared.view.android.InputFieldView inputField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }

    @NonNull
    public static InputFieldLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputFieldLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the binding registered for contact_form_select_item to be an
        // InputFieldLastBinding; any other type throws ClassCastException.
        return (InputFieldLastBinding) ViewDataBinding.inflateInternal(inflater, ContactLayouts.contact_form_select_item, root, attachToRoot, component);
    }

    public static InputFieldLastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InputFieldLastBinding bind(@NonNull View view, @Nullable Object component) {
        // Names the same layout id as inflate, so an inflated view and a bound view yield the same
        // binding type.
        return (InputFieldLastBinding) ViewDataBinding.bind(component, view, ContactLayouts.contact_form_select_item);
    }
}
