/*
 * Base binding for a contact list item that shows one text view bound to a partner option.
 * Subclasses implement setPartner, and the static inflate methods load the
 * customer_support_contact_item layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerSupportContactItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView text;
    /**
     * Subclasses read this field when they bind the text.
     */
    protected app.order.model.SelectableOption partner;
    protected CustomerSupportContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    public abstract void setPartner(app.order.model.SelectableOption Partner);
    public static CustomerSupportContactItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerSupportContactItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CustomerSupportContactItemBinding) ViewDataBinding.inflateInternal(inflater, app.resources2.LayoutIds.customer_support_contact_item, root, attachToRoot, bindingComponent);
    }
}
