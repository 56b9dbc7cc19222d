/*
 * Holds typed references to a wish list screen's app bar, coordinator, list, swipe-refresh layout,
 * four amount pills and toolbar, plus a view model slot. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view as given. The
 * class is abstract and declares no setter, so only a subclass assigns viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WishListBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.teldevo.shared.view.android.PersistentStateRecyclerView rvItemsList;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final com.teldevo.ui.views.PillWithAmountView swfPillCompare;
    public final com.teldevo.ui.views.PillWithAmountView swfPillDates;
    public final com.teldevo.ui.views.PillWithAmountView swfPillGuests;
    public final com.teldevo.ui.views.PillWithAmountView swfPillMap;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Protected and non-final; nothing in this class writes it, so it stays null until a subclass
     * assigns it.
     */
    protected com.teldevo.ui.screens.wishlist.SingleWishListViewModel viewModel;

    protected WishListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.teldevo.shared.view.android.PersistentStateRecyclerView rvItemsList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , com.teldevo.ui.views.PillWithAmountView swfPillCompare
        , com.teldevo.ui.views.PillWithAmountView swfPillDates
        , com.teldevo.ui.views.PillWithAmountView swfPillGuests
        , com.teldevo.ui.views.PillWithAmountView swfPillMap
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // Runs before any field is set, as Java requires of a super call; the count tells
        // ViewDataBinding how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.rvItemsList = rvItemsList;
        this.swipeRefresh = swipeRefresh;
        this.swfPillCompare = swfPillCompare;
        this.swfPillDates = swfPillDates;
        this.swfPillGuests = swfPillGuests;
        this.swfPillMap = swfPillMap;
        this.toolbar = toolbar;
    }
}
