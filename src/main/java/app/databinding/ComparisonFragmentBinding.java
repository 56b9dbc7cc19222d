/*
 * Holds the four views of the comparison_fragment layout as public final fields, filled once by a
 * subclass through the protected constructor. The bind methods attach a binding to a view that is
 * already inflated rather than inflating a new one.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ComparisonFragmentBinding extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;

    public final ComposeView composeContainer;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    protected ComparisonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout rootLayout, ComposeView composeContainer, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.composeContainer = composeContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ComparisonFragmentBinding bind(View view) {
        // Delegates using the default DataBindingComponent. Callers that need a specific component
        // use the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ComparisonFragmentBinding bind(View view, Object component) {
        // view should be the root of an inflated comparison_fragment layout, because the binding
        // returned for it is cast to this type.
        return (ComparisonFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.comparison_fragment);
    }
}
