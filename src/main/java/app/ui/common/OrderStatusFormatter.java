/*
 * Maps an order status to a colored badge drawable and a localized label. A null or unmatched
 * status falls back to the success badge and to an empty label.
 */
package app.ui.common;

import app.resources.DrawableRes2;
import app.resources.StringResourceIds;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.teldevo.shared.common.model.orders.OrderStatus;

public abstract class OrderStatusFormatter {

    /**
     * Error conditions are tested before warning ones, so a status that is both cancelled and
     * pending gets the error badge.
     */
    public static Drawable getStatusBadge(Context context, OrderStatus status) {
        if (status == null) {
            return ContextCompat.getDrawable(context, DrawableRes2.bg_status_badge_success);
        } else if (status.isUnsuccessful() || status.isCancelled()) {
            return ContextCompat.getDrawable(context, DrawableRes2.bg_status_badge_error);
        } else if (status.isCancellationPending() || status.isWaitingForApproval()) {
            return ContextCompat.getDrawable(context, DrawableRes2.bg_status_badge_warning);
        } else {
            return ContextCompat.getDrawable(context, DrawableRes2.bg_status_badge_success);
        }
    }

    /**
     * The first matching check wins, starting with confirmed; a status that matches none of them
     * keeps the empty label.
     */
    public static String getStatusLabel(Context context, OrderStatus status) {
        String label = "";
        if (status == null) {
            return label;
        }

        if (status.isConfirmed()) {
            label = context.getString(StringResourceIds.app_booking_status_confirmed);
        } else if (status.isCancelled()) {
            label = context.getString(StringResourceIds.app_booking_status_cancelled);
        } else if (status.isUnsuccessful()) {
            label = context.getString(StringResourceIds.app_booking_status_unsuccessful);
        } else if (status.isWaitingForApproval()) {
            label = context.getString(StringResourceIds.app_booking_status_waiting_for_approval);
        } else if (status.isCancellationPending()) {
            label = context.getString(StringResourceIds.app_booking_status_cancellation_pending);
        }

        return label;
    }
}
