/*
 * Declares the binding for a pull-to-refresh list layout. It exposes the SwipeRefreshLayout and
 * PersistentStateRecyclerView as public fields and has a viewModel slot for the orders-tab page,
 * which subclasses set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldevo.shared.view.android.PersistentStateRecyclerView;

public abstract class RefreshableListBinding extends ViewDataBinding {

    protected com.teldevo.ui.screens.orders.pages.OrdersTabPageViewModel viewModel;

    public final SwipeRefreshLayout refreshLayout;
    public final PersistentStateRecyclerView itemList;

    /**
     * The views arrive already located by the subclass; this constructor only stores them.
     */
    protected RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refreshLayout, PersistentStateRecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.itemList = itemList;
    }

}
