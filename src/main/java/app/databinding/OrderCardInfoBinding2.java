/*
 * Base binding for the order card info view layout. It exposes a nested status badge binding and
 * four text views for title, date, location and summary. Subclasses implement setOrder and
 * setDateFormat and can read the protected order and dateFormat fields. The static inflate methods
 * build an instance from the layout.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.common.model.orders.Order;

abstract public class OrderCardInfoBinding2 extends ViewDataBinding {
    public final OrderStatusBadgeBinding headerBinding;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final androidx.appcompat.widget.AppCompatTextView locationText;
    public final androidx.appcompat.widget.AppCompatTextView summaryText;

    /**
     * Protected so subclass binding code can read the order and format when it computes text.
     */
    protected Order order;
    protected java.text.SimpleDateFormat dateFormat;

    /**
     * Subclasses pass the nested badge binding and the four text views they located;
     * localFieldCount goes to ViewDataBinding.
     */
    protected OrderCardInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , OrderStatusBadgeBinding headerBinding
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView dateText
            , androidx.appcompat.widget.AppCompatTextView locationText
            , androidx.appcompat.widget.AppCompatTextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.summaryText = summaryText;
    }
    public abstract void setOrder(com.teldevo.shared.common.model.orders.Order order);

    public abstract void setDateFormat(java.text.SimpleDateFormat dateFormat);

    public static OrderCardInfoBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OrderCardInfoBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                       Object bindingComponent) {
        // inflateInternal inflates order_card_info_view into root, attaching it only when
        // attachToRoot is true.
        return (OrderCardInfoBinding2) ViewDataBinding.<OrderCardInfoBinding2>inflateInternal(inflater, LayoutIds.order_card_info_view, root, attachToRoot, bindingComponent);
    }
}
