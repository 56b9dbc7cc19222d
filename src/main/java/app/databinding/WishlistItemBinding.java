/*
 * Base binding for the empty_single_wishlist_item layout, exposing its button and two text views.
 * The static inflate methods create the binding with an explicit binding component or with the
 * default one.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WishlistItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;

    protected WishlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , AppCompatTextView title
        , AppCompatTextView subtitle
        ) {
        // The parent takes the component, root and observed-field count; the three views are
        // stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this always inflates that one layout; the cast throws
        // ClassCastException if its binding is not a WishlistItemBinding.
        return (WishlistItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_single_wishlist_item, root, attachToRoot, component);
    }

    @NonNull
    public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component from DataBindingUtil into the four-argument overload, which
        // may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
