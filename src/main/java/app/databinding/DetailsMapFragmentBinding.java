/*
 * Exposes the app bar, map view, toolbar and two-state toggle of the details map fragment layout
 * as final fields. Instances come from bind, which attaches a binding to a view that is already
 * inflated instead of inflating a new one.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.views.MapView;
import com.teldevo.ui.views.controls.TwoStateToggleView;

public abstract class DetailsMapFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MapView map;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TwoStateToggleView viewToggle;

    protected DetailsMapFragmentBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBar, MapView map, Toolbar toolbar, TwoStateToggleView viewToggle) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.map = map;
        this.toolbar = toolbar;
        this.viewToggle = viewToggle;
    }

    @NonNull
    public static DetailsMapFragmentBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component, so no custom binding component is
        // supplied.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailsMapFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding registered for details_map_fragment and casts it, so the cast only
        // holds when the view is the root of that layout.
        return (DetailsMapFragmentBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.details_map_fragment);
    }
}
