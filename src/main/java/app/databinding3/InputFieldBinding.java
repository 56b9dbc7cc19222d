/*
 * Holds the one InputFieldView of the contact_form_date_picker_item layout and offers two ways to
 * reach it: inflate builds the layout through ViewDataBinding.inflateInternal, and bind attaches
 * to a view already inflated from that layout. The short overloads pass
 * DataBindingUtil.getDefaultComponent() on to the long ones, so every path ends at the same layout
 * id. A concrete subclass such as InputFieldBindingImpl finds the view in the layout and hands it
 * to the constructor.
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
 * Views of contact_form_date_picker_item: the date field of the form. No variables are declared.
 */
public abstract class InputFieldBinding extends ViewDataBinding {
    @NonNull
    public final com.teldevo.shared.view.android.InputFieldView inputField;

    /**
     * _localFieldCount goes straight to ViewDataBinding; InputFieldBindingImpl passes 0 because it
     * observes no fields.
     */
    protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldevo.shared.view.android.InputFieldView inputField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }

    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast, so the binding registered for this layout id must be an
        // InputFieldBinding, or the cast throws ClassCastException.
        return (InputFieldBinding) ViewDataBinding.inflateInternal(inflater, ContactLayouts.contact_form_date_picker_item, root, attachToRoot, component);
    }

    public static InputFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InputFieldBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so both factories give the same binding type for
        // this layout.
        return (InputFieldBinding) ViewDataBinding.bind(component, view, ContactLayouts.contact_form_date_picker_item);
    }
}
