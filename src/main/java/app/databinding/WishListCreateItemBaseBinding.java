/*
 * Holds the views of a row that switches between a button and an edit row with a check box and a
 * name input, plus two nullable variables that binding expressions can read. The concrete binding
 * finds the views and passes them to the protected constructor, and it implements the two setters.
 * The static inflate pair resolves the layout id and hands the work to ViewDataBinding, so callers
 * get the concrete subclass typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.models.wishlist.WishListItem;
import app.resources2.LayoutIds;
import com.teldevo.ui.screens.wishlist.WishListEditViewModel;

/**
 * Base binding of wishlist_create_list_item: a switcher between the "add list" button and the
 * edit row (checkbox and name input) of a new wish list.
 */
public abstract class WishListCreateItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout containerEdit;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ViewSwitcher viewSwitcher;

    /**
     * Starts out null, so the binding expressions have to handle a missing item until setListItem
     * is called.
     */
    @Nullable
    protected WishListItem listItem;
    @Nullable
    protected WishListEditViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track. The
     * views come from the subclass's lookup and are stored as final, so they stay the same for the
     * binding's whole life.
     */
    protected WishListCreateItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , CheckBox checkBox
        , LinearLayout containerEdit
        , EditText nameInput
        , ViewSwitcher viewSwitcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.containerEdit = containerEdit;
        this.nameInput = nameInput;
        this.viewSwitcher = viewSwitcher;
    }

    public abstract void setListItem(@Nullable WishListItem listItem);

    public abstract void setViewModel(@Nullable WishListEditViewModel viewModel);

    /**
     * Uses the default component from DataBindingUtil, which is null unless one has been
     * installed.
     */
    @NonNull
    public static WishListCreateItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The explicit type argument lets inflateInternal return this base type. The library picks the
     * concrete binding for the layout id.
     */
    @NonNull
    public static WishListCreateItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<WishListCreateItemBaseBinding>inflateInternal(inflater, LayoutIds.wishlist_create_list_item, parent, attachToParent, component);
    }
}
