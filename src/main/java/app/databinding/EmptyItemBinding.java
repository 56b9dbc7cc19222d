/*
 * Gives the empty-state layout a typed binding base. The three views are kept in final fields that
 * a subclass constructor sets. The static inflate methods build the binding from the layout id:
 * the three-argument form takes DataBindingUtil's default component and defers to the
 * four-argument form, which calls inflateInternal with LayoutIds.empty_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

/**
 * Holder for empty_item, the empty state of a bookings page: an image, a description and a button.
 */
public abstract class EmptyItemBinding extends ViewDataBinding {
    public final Button cta;
    public final TextView description;
    public final ImageView image;

    protected EmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cta
        , TextView description
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cta = cta;
        this.description = description;
        this.image = image;
    }
    public static EmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The generic call returns the binding typed as EmptyItemBinding, so the layout behind
     * empty_item must produce a binding that extends this class.
     */
    public static EmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EmptyItemBinding>inflateInternal(inflater, LayoutIds.empty_item, root, attachToRoot, component);
    }
}
