package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.teldevo.shared.common.model.orders.OrderStatus;

/**
 * Base binding for order_status_badge: one text showing an order's status. Included by
 * order_card_info_view (as OrderStatusBadgeBinding) and the order details page (as summaryPanel).
 * The concrete binding the mapper creates is OrderStatusBindingImpl.
 */
public abstract class OrderStatusBinding extends ViewDataBinding {
    public final AppCompatTextView statusText;

    protected OrderStatus status;

    protected OrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
    }

    public abstract void setStatus(OrderStatus status);

    public OrderStatus getStatus() {
        return status;
    }

    public static OrderStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OrderStatusBinding>inflateInternal(inflater, LayoutIds.order_status_badge, root, attachToRoot, component);
    }
}
