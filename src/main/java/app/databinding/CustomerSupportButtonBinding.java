/*
 * Declares the binding for the customer support button layout. It holds the button view plus
 * presenter and view-model slots, which concrete subclasses fill through the abstract setters. The
 * static inflate methods create the binding from that layout.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.screens.customersupport.CustomerSupportViewModel;

import app.order.model.SelectableOption;

public abstract class CustomerSupportButtonBinding extends ViewDataBinding {

    public final AppCompatButton supportButton;
    protected SelectableOption presenter;
    protected CustomerSupportViewModel viewModel;

    /**
     * The local field count goes to ViewDataBinding, which sizes its tracking of observed fields
     * from it.
     */
    protected CustomerSupportButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton supportButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.supportButton = supportButton;
    }
    public abstract void setPresenter(SelectableOption presenter);

    public abstract void setViewModel(CustomerSupportViewModel viewModel);

    public static CustomerSupportButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil, which is null if
        // none was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static CustomerSupportButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast only succeeds if the layout's generated binding is a subclass of this type;
        // otherwise it throws ClassCastException.
        return (CustomerSupportButtonBinding) inflateInternal(inflater, LayoutIds.customer_support_button_item, parent, attachToParent,
                bindingComponent);
    }
}
