/*
 * Abstract binding for a support text row: it holds the row's text view and the SelectableOption
 * passed to setModel, and it inflates the customer_support_text_item layout. inflate passes the
 * default DataBindingComponent, inflateWithComponent takes one from the caller, and
 * inflateInternal returns the binding made for that layout.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.order.model.SelectableOption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CustomerSupportTextItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass setModel and read when the bindings execute.
     */
    protected SelectableOption model;
    public final AppCompatTextView textView;

    protected CustomerSupportTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setModel(SelectableOption model);


    public static CustomerSupportTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return inflateWithComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerSupportTextItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.customer_support_text_item, parent, attach, component);
    }
}
