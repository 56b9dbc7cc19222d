/*
 * Abstract base binding for a wishlist edit row containing a CheckBox. It keeps the row's
 * WishListEditViewModel and WishListItem, which a subclass receives through the two abstract
 * setters. inflate creates it from the wishlist_edit_list_item layout with the passed or default
 * DataBindingComponent.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.models.wishlist.WishListItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.screens.wishlist.WishListEditViewModel;

abstract public class WishListEditItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    /**
     * Both fields start as null until a subclass setter stores a value.
     */
    protected WishListEditViewModel viewModel;

    protected WishListItem item;

    protected WishListEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setViewModel(WishListEditViewModel viewModel);

    public abstract void setItem(WishListItem item);

    public static WishListEditItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the global default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WishListEditItemBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object component) {
        // The cast throws if the layout's binding is not a WishListEditItemBinding.
        return (WishListEditItemBinding) inflateInternal(inflater, LayoutIds.wishlist_edit_list_item, root,
                attachToRoot, component);
    }
}
