/*
 * Single-method callback with no arguments or result, usable as a lambda.
 */
package app.cancellation.ui;

public interface OrderCancelDismissListener {
    void onDismiss();
}
