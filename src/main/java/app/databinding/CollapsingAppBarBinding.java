/*
 * Holds the five views of a search screen layout: an app bar with a collapsing toolbar, a compose
 * view for the header, and a recycler that keeps its scroll state, all inside a coordinator. It
 * has no variables and no setters. A subclass passes the views once to the constructor, and they
 * stay fixed after that.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldevo.shared.view.android.PersistentStateRecyclerView;

/**
 * Base binding of search_fragment: a collapsing app bar holding a compose header, over a list that
 * keeps its scroll state, in a coordinator layout.
 */
public abstract class CollapsingAppBarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * Typed PersistentStateRecyclerView, so callers get that project view and not a plain
     * RecyclerView.
     */
    @NonNull
    public final PersistentStateRecyclerView recyclerView;
    @NonNull
    public final ComposeView headerComposeView;

    protected CollapsingAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CollapsingToolbarLayout collapsingToolbar
        , CoordinatorLayout coordinator
        , PersistentStateRecyclerView recyclerView
        , ComposeView headerComposeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.headerComposeView = headerComposeView;
    }
}
