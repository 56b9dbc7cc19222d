/*
 * Gives typed access to the two buttons and two text views of the map empty-state item layout, and
 * creates instances through static inflate methods. The three-argument inflate fills in the
 * default binding component and delegates to the four-argument form, which inflates the layout
 * resource through ViewDataBinding and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class MapEmptyItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * Protected because instances come from inflate, which must return a concrete subclass that
     * passes in the four resolved views.
     */
    protected MapEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton primaryButton
        , androidx.appcompat.widget.AppCompatButton secondaryButton
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Uses the process-wide default binding component, which is null unless one was installed with
     * DataBindingUtil.setDefaultComponent.
     */
    public static MapEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MapEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows LayoutInflater rules: true adds the inflated view to root, while
        // false uses root only for layout parameters. The cast throws ClassCastException if the
        // layout id yields a binding of another type.
        return (MapEmptyItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.map_empty_item, root, attachToRoot, component);
    }
}
