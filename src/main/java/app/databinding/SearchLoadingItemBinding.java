/*
 * Abstract binding for the search_loading_item layout. It has no view fields and no variables, so
 * it serves only to inflate that layout. inflate passes the default DataBindingComponent,
 * inflateWithComponent takes one from the caller, and inflateInternal returns the binding made for
 * the layout.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchLoadingItemBinding extends ViewDataBinding {

    protected SearchLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SearchLoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return inflateWithComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    public static SearchLoadingItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.search_loading_item, parent, attach, component);
    }
}
