/*
 * Holds the single label text view of the offer unit list label item and inflates that layout
 * through the data binding library. The three-argument inflate fills in the default binding
 * component and defers to the four-argument one, which passes the layout id and returns the
 * binding for it.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OfferUnitListLabelItemBinding extends ViewDataBinding {
    public final AppCompatTextView label;
    protected OfferUnitListLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    public static OfferUnitListLabelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OfferUnitListLabelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OfferUnitListLabelItemBinding>inflateInternal(inflater, LayoutIds.offer_unit_list_label_item, root, attachToRoot, component);
    }
}
