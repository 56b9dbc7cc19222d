/*
 * Single-method callback that receives an OrderCancellationForm, usable as a lambda.
 */
package app.cancellation.ui;

import com.teldevo.shared.common.model.orders.OrderCancellationForm;

public interface OrderCancelListener {
    void onCancellationSubmitted(OrderCancellationForm form);
}
