package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the wish list screen's views and the view model a subclass binds. Every view
 * field is final and set once in the constructor.
 */
public abstract class WishListBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.teldevo.shared.view.android.PersistentStateRecyclerView wishListRecycler;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final com.teldevo.ui.views.PillWithAmountView pillOne;
    public final com.teldevo.ui.views.PillWithAmountView pillTwo;
    public final com.teldevo.ui.views.PillWithAmountView pillThree;
    public final com.teldevo.ui.views.PillWithAmountView pillFour;
    public final androidx.appcompat.widget.Toolbar toolbar;
    protected com.teldevo.ui.screens.wishlist.SingleWishListViewModel viewModel;

    /**
     * Arguments are positional. The four PillWithAmountView parameters share one type, so swapping
     * two still compiles but wires the wrong pill.
     */
    protected WishListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.teldevo.shared.view.android.PersistentStateRecyclerView wishListRecycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , com.teldevo.ui.views.PillWithAmountView pillOne
        , com.teldevo.ui.views.PillWithAmountView pillTwo
        , com.teldevo.ui.views.PillWithAmountView pillThree
        , com.teldevo.ui.views.PillWithAmountView pillFour
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.wishListRecycler = wishListRecycler;
        this.swipeRefresh = swipeRefresh;
        this.pillOne = pillOne;
        this.pillTwo = pillTwo;
        this.pillThree = pillThree;
        this.pillFour = pillFour;
        this.toolbar = toolbar;
    }
}
