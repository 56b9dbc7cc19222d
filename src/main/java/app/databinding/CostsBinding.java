package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.costs.CostsViewModel;

/**
 * Binding base for the costs screen (costs_activity): the app bar, the list of cost rows and the toolbar. Its
 * one variable is the view model.
 */
public abstract class CostsBinding extends ViewDataBinding {
    public final AppBarLayout appbar;
    public final RecyclerView list;
    public final Toolbar toolbar;

    @Nullable
    protected CostsViewModel costsViewModel;

    protected CostsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , RecyclerView list
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CostsViewModel viewModel);
}
