package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The order_status_badge binding as the order card (OrderCardInfoBinding2) names it; same views and
 * variable as OrderStatusBinding.
 */
public abstract class OrderStatusBadgeBinding extends OrderStatusBinding {
    protected OrderStatusBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount, statusText);
    }
}
