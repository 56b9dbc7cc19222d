/*
 * Holds pill_view's single label view for code that drives the pill itself. The inflate methods
 * create the layout through data binding, optionally under a parent, and use the default component
 * when none is given.
 */
package app.calendar.binding;

import calendar.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of pill_view: one label inside a pill that shows its activated state.
 */
public abstract class PillViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    protected PillViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    @NonNull
    public static PillViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PillViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot acts as in LayoutInflater: with true the pill joins root at once, and with
        // false root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.pill_view, root, attachToRoot, component);
    }
}
