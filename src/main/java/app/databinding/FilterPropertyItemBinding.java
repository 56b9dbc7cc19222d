/*
 * Exposes the checkbox, icon and title of a filter property item, and inflates that item layout
 * into a typed binding.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.IconView;

public abstract class FilterPropertyItemBinding extends ViewDataBinding {

    public final AppCompatCheckBox filterCheckBox;

    public final IconView iconView;

    public final AppCompatTextView titleText;

    protected FilterPropertyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox filterCheckBox, IconView iconView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterCheckBox = filterCheckBox;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    /**
     * Uses the default component set on DataBindingUtil, for callers that need no custom binding
     * component.
     */
    public static FilterPropertyItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterPropertyItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes LayoutIds.filters_property_item binds to this class; a layout bound to
        // another binding type fails with ClassCastException. attachToRoot decides whether the
        // inflated view is added to root.
        return (FilterPropertyItemBinding) ViewDataBinding
                .inflateInternal(inflater, LayoutIds.filters_property_item, root, attachToRoot,
                        bindingComponent);
    }
}
