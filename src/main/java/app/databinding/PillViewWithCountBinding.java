/*
 * Abstract binding for a pill layout with an icon, a label, a count text and one bound count
 * value. inflate routes through ViewDataBinding.inflateInternal with the pill layout id; the
 * three-argument form supplies DataBindingUtil's default component. setCount is abstract, so
 * storing the value and updating countText are left to the implementing subclass. getCount only
 * returns the field.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PillViewWithCountBinding extends ViewDataBinding {
    public final AppCompatTextView countText;

    public final AppCompatImageView pillIcon;

    public final MaterialTextView pillText;

    /**
     * The count is a boxed Integer, so null is a valid state. It is what getCount returns before
     * any value is stored.
     */
    protected Integer count;

    protected PillViewWithCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView countText, AppCompatImageView pillIcon, MaterialTextView pillText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.pillIcon = pillIcon;
        this.pillText = pillText;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return count;
    }

    public static PillViewWithCountBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PillViewWithCountBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ((PillViewWithCountBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.pill_view_with_count, root, attachToRoot, component));
    }
}
