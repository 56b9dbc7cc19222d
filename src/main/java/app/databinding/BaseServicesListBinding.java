/*
 * Holds the views of a services list screen (app bar, coordinator, recycler list and toolbar) plus
 * one nullable state object of type BelbeRioViewModel. A subclass passes the views once to the
 * constructor, and they stay fixed after that. The subclass also implements setState. getState
 * returns whatever has been stored in state, and null until a value is stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import belberio.BelbeRioViewModel;

/**
 * Base binding of bookable_services_fragment: the bookable services list under a toolbar, bound to
 * the screen's state.
 */
public abstract class BaseServicesListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Protected so that a subclass's setState can write it. This class only reads it, in getState.
     */
    @Nullable
    protected BelbeRioViewModel state;

    protected BaseServicesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinator
        , RecyclerView list
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setState(@Nullable BelbeRioViewModel state);

    @Nullable
    public BelbeRioViewModel getState() {
        return state;
    }
}
