/*
 * Static helpers that turn orders into display text, namely a stay range with its night count and
 * a guest summary, and that sort orders by check-in. Counts are placed into localized string
 * resources through BrandNameHelper.format.
 */
package app.ui.common;

import android.content.Context;
import android.text.TextUtils;

import com.teldevo.shared.common.model.orders.Order;
import com.teldevo.shared.common.model.orders.OrderGuests;

import app.resources.StringResourceIds;
import app.search.util.BrandNameHelper;
import app.search.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class OrderFormatter {

    /**
     * Returns an empty string unless both dates are set; otherwise builds "<check-in> -
     * <check-out> (<nights text>)", with the night count taken from DateUtils.daysBetween.
     */
    public static String formatStay(Context context, Order order, SimpleDateFormat dateFormat) {
        if (order.getCheckIn() != null && order.getCheckOut() != null) {
            StringBuilder stay = new StringBuilder(dateFormat.format(order.getCheckIn()));
            stay.append(" - ").append(dateFormat.format(order.getCheckOut()));
            stay.append(" (").append(BrandNameHelper.format(context.getString(StringResourceIds.app_booking_cancellation_review_nights), DateUtils.daysBetween(order.getCheckIn(), order.getCheckOut()))).append(")");
            return stay.toString();
        } else {
            return "";
        }
    }

    /**
     * Only categories with a count above zero are included, joined by a bare comma with no space;
     * if every count is zero the result is an empty string.
     */
    public static String formatGuests(Context context, OrderGuests orderGuests) {
        List<String> guestsInfo = new ArrayList<>();
        if (orderGuests.getAdults() > 0) {
            guestsInfo.add(BrandNameHelper.format(context.getString(StringResourceIds.app_booking_adults), orderGuests.getAdults()));
        }
        if (orderGuests.getChildren() > 0) {
            guestsInfo.add(BrandNameHelper.format(context.getString(StringResourceIds.app_booking_children), orderGuests.getChildren()));
        }
        if (orderGuests.getBabies() > 0) {
            guestsInfo.add(BrandNameHelper.format(context.getString(StringResourceIds.app_booking_babies), orderGuests.getBabies()));
        }
        if (orderGuests.getPets() > 0) {
            guestsInfo.add(BrandNameHelper.format(context.getString(StringResourceIds.app_booking_pets), orderGuests.getPets()));
        }
        return TextUtils.join(",", guestsInfo);
    }

    private static int compareCheckIn(final Order first, final Order second) {
        // An order with no check-in sorts after every order that has one.
        if (first.getCheckIn() != null && second.getCheckIn() != null) {
            return first.getCheckIn().compareTo(second.getCheckIn());
        } else {
            // Boolean.compare orders false before true, so the order whose check-in is null comes
            // second; two orders with no check-in compare as equal.
            return Boolean.compare(first.getCheckIn() == null, second.getCheckIn() == null);
        }
    }

    /**
     * Sorts the given list in place and returns that same list, so it must be mutable;
     * Collections.sort is stable, so equal or missing dates keep their relative order.
     */
    public static List<Order> sortByCheckIn(List<Order> orders) {
        Collections.sort(orders, (o1, o2) -> compareCheckIn(o1, o2));
        return orders;
    }
}
