/*
 * Exposes the check box of a filters type item and the Value it shows. Inflation goes through
 * LayoutIds.filters_type_item, and an implementing subclass supplies setValue.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.common.model.Value;

public abstract class FiltersTypeItemBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;

    /**
     * Holds the last Value passed to setValue. It is protected so the implementing subclass can
     * store and read it.
     */
    protected Value value;

    protected FiltersTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setValue(Value value);

    public static FiltersTypeItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the inflated view is also added
        // to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FiltersTypeItemBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return (FiltersTypeItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.filters_type_item, root, attachToRoot, component);
    }
}
