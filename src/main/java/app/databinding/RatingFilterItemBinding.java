/*
 * Declares the binding for the rating filter row: a radio button, a Compose view and two
 * variables, the rating option and whether the row is checked. Subclasses implement the setters,
 * which store into mOption and mChecked and schedule a rebind. The inflate methods load the
 * filters rating layout through the data binding library; the shorter one supplies the default
 * component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.common.model.filters.RatingFilter;

public abstract class RatingFilterItemBinding extends ViewDataBinding {
    /**
     * Last value passed to setChecked; the subclass reads it when it rebinds.
     */
    protected boolean mChecked;
    public final ComposeView composeView;
    public final AppCompatRadioButton radioButton;
    /**
     * Option last passed to setOption; it may be null, in which case the subclass clears the label
     * and hides the Compose view.
     */
    protected RatingFilter.Option mOption;
    protected RatingFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView, AppCompatRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.radioButton = radioButton;
    }
    public abstract void setChecked(boolean checked);
    public abstract void setOption(RatingFilter.Option option);
    public static RatingFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RatingFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<RatingFilterItemBinding>inflateInternal(inflater, LayoutIds.filters_rating_item, root, attachToRoot, component);
    }
}
