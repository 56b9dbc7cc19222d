package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

/**
 * Views of view_date_selection (a merge layout): the date text first, its label second. No
 * variables are declared.
 */
public abstract class ViewDateSelectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    protected ViewDateSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView secondText
        , AppCompatTextView firstText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * A merge layout needs its parent, so the views are always attached to it.
     */
    @NonNull
    public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewDateSelectionBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.view_date_selection, root, true, component);
    }
}
