/*
 * Wraps the contact_form_message_item layout, whose bound view is a LinearLayout. inflate builds
 * the layout through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from
 * it. The shorter overloads pass DataBindingUtil.getDefaultComponent() to the longer ones, so both
 * reach the same layout id. LinearLayoutBindingImpl passes the root itself as linearLayout.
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
 * Views of contact_form_message_item: the message lines of the form. No variables are declared.
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; LinearLayoutBindingImpl passes 0 because
     * it has no observed fields.
     */
    protected LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding registered for this layout id is a
        // LinearLayoutBinding; otherwise it throws ClassCastException.
        return (LinearLayoutBinding) ViewDataBinding.inflateInternal(inflater, ContactLayouts.contact_form_message_item, root, attachToRoot, component);
    }

    public static LinearLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LinearLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so either factory yields the same binding type.
        return (LinearLayoutBinding) ViewDataBinding.bind(component, view, ContactLayouts.contact_form_message_item);
    }
}
