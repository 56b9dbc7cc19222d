/*
 * Wraps the single image view of the order_card_image_view layout and inflates that layout under
 * an optional parent.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderCardImageBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    protected OrderCardImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public static OrderCardImageBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderCardImageBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // root supplies the layout parameters for the inflated view. When attachToRoot is true,
        // the view is also added to root and the binding still wraps the inflated layout.
        return (OrderCardImageBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.order_card_image_view, root, attachToRoot, component);
    }
}
