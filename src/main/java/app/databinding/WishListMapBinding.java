package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.ui.views.MapView;

/**
 * Base for the wish-list map screen: the map, the spacer that takes the top inset and the list of
 * offer cards. It declares no binding variables; the activity sets everything through the views.
 */
public abstract class WishListMapBinding extends ViewDataBinding {
    public final MapView mapView;
    public final View spacer;
    public final RecyclerView rvOffersList;
    protected WishListMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MapView mapView, View spacer, RecyclerView rvOffersList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.spacer = spacer;
        this.rvOffersList = rvOffersList;
    }
    public static WishListMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static WishListMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WishListMapBinding>inflateInternal(inflater, LayoutIds.wishlist_map_activity, root, attachToRoot, component);
    }
}
