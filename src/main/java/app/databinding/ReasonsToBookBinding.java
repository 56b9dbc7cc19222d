/*
 * Holds a recycler view and a title text, and inflates LayoutIds.reasons_to_book_view into this
 * binding type. inflate fills in the default binding component before calling
 * inflateWithComponent, which delegates to the base class's inflateInternal.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReasonsToBookBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    protected ReasonsToBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    @NonNull
    public static ReasonsToBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added
        // to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReasonsToBookBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast assumes that the binding created for this layout is a ReasonsToBookBinding;
        // otherwise a ClassCastException is thrown here.
        return (ReasonsToBookBinding)inflateInternal(inflater, LayoutIds.reasons_to_book_view, root, attachToRoot, bindingComponent);
    }
}
