/*
 * Exposes the image and info views of one bookings list row so that an adapter can fill them
 * directly. The subclass constructor passes both views up once. The two inflate overloads differ
 * only in whether the caller supplies the binding component; the shorter one uses
 * DataBindingUtil's default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.teldevo.ui.components.cards.order.OrderCardImageView;
import com.teldevo.ui.components.cards.order.OrderCardInfoView;

/**
 * Holder for order_list_item, one row of the bookings list: the order card's image and its info view.
 */
public abstract class OrderListItemBinding extends ViewDataBinding {
    public final OrderCardImageView imageView;
    public final OrderCardInfoView infoView;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of watched
     * observable fields from it.
     */
    protected OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OrderCardImageView imageView
        , OrderCardInfoView infoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.infoView = infoView;
    }
    public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, LayoutIds.order_list_item, root, attachToRoot, component);
    }
}
