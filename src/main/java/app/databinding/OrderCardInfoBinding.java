/*
 * Holds the title and value views of the order card details row, plus the order last handed to the
 * binding. Subclasses supply setOrder, which decides how the order reaches the two texts; getOrder
 * only returns the protected field. The inflate overloads resolve through inflateInternal with the
 * order_card_info_details_view layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.teldevo.shared.common.model.orders.Order;

/**
 * Base binding for order_card_info_details_view: a title text and a value text bound from an order.
 * The concrete binding the mapper creates for that layout is OrderLocationBinding.
 */
public abstract class OrderCardInfoBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * Written only by subclasses; it stays null until one of them stores an order.
     */
    protected Order order;

    protected OrderCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setOrder(Order order);

    public Order getOrder() {
        return order;
    }

    public static OrderCardInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderCardInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit type argument makes inflateInternal's generic result an
        // OrderCardInfoBinding. If the mapper returns a binding of another type, the call fails
        // with ClassCastException.
        return ViewDataBinding.<OrderCardInfoBinding>inflateInternal(inflater, LayoutIds.order_card_info_details_view, root, attachToRoot, component);
    }
}
