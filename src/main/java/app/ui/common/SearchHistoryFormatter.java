/*
 * Turns saved search history entries into display strings and removes duplicate entries from the
 * history. Date text covers a fixed arrival-plus-duration calendar and a flexible date range, and
 * summaries join filter or guest labels with a bullet separator. getDistinctEntries clears expired
 * dates on the entries it visits and keeps unique ones up to a size limit. Because entries are
 * changed in place, callers see the cleared dates afterwards.
 */
package app.ui.common;

import android.content.Context;
import android.text.TextUtils;

import com.teldevo.data.user.SearchHistoryEntry;
import com.teldevo.shared.common.util.StringFormat;

import app.context.DateExtensionsKt;
import app.context.LocalDateExtensionsKt;
import app.resources.StringResourceIds;
import app.search.util.BrandNameHelper;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class SearchHistoryFormatter {

    /**
     * Both parts can appear, and when an entry has both a calendar and a date range their texts
     * are joined with no separator between them.
     */
    public static String formatSearchDates(Context context, SimpleDateFormat dateFormat, SearchHistoryEntry entry) {
        StringBuilder datesTextBuilder = new StringBuilder();
        if (entry.getCalendar() != null && entry.getCalendar().getArrival() != null) {
            Date arrival = entry.getCalendar().getArrival();
            int duration = entry.getCalendar().getDuration();
            // Departure is arrival plus duration days; for example, arrival on day 10 with
            // duration 3 gives departure on day 13.
            Date departure = LocalDateExtensionsKt.toDate(DateExtensionsKt.toLocalDate(arrival).plusDays(duration));
            datesTextBuilder
                    .append(dateFormat.format(arrival))
                    .append(" - ")
                    .append(dateFormat.format(departure));
        }
        if (entry.getDateRange() != null) {
            Date dateFrom = entry.getDateRange().getDateFrom();
            Date dateTo = entry.getDateRange().getDateTo();
            int duration = entry.getDateRange().getDuration();
            // for date range always display duration
            datesTextBuilder
                    .append(BrandNameHelper.format(context.getString(StringResourceIds.app_calendar_date_range_duration_part_nights), duration))
                    .append(", ")
                    .append(dateFormat.format(dateFrom))
                    .append(" - ")
                    .append(dateFormat.format(dateTo));
        }
        return datesTextBuilder.toString();
    }

    /**
     * Shows only the first filter label and counts the rest; for example, four labels give the
     * first label followed by the more-filters text with [N] set to 3.
     */
    public static String getSummary(Context context, SearchHistoryEntry entry) {
        return joinSummary(context, 1, collectFilterLabels(entry));
    }

    /**
     * Uses at most the first two guest-related labels, joined by a bullet, and unlike getSummary
     * adds no count of the labels left out.
     */
    public static String getShortSummary(Context context, SearchHistoryEntry entry) {
        List<String> summary = collectGuestLabels(context, entry);
        StringBuilder sb = new StringBuilder();
        if (summary.size() > 0) {
            sb.append(summary.get(0));
        }
        if (summary.size() > 1) {
            sb.append(" \u2022 ");
            sb.append(summary.get(1));
        }

        return sb.toString();
    }

    /**
     * Appends up to max labels separated by a spaced bullet, then, only if labels remain, a space
     * and the more-filters string with [N] replaced by the number left out; an empty list yields
     * an empty string.
     */
    private static String joinSummary(Context context, final int max, List<String> summary) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < max; ++i) {
            if (summary.size() > i) {
                if (i > 0) {
                    sb.append(" \u2022 ");
                }
                sb.append(summary.get(i));
            }
        }

        if (summary.size() > max) {
            sb.append(" ");
            sb.append(StringFormat.replace(context.getString(StringResourceIds.app_recent_filters_more), "[N]", String.valueOf(summary.size() - max)));
        }

        return sb.toString();
    }

    /**
     * Walks the history in order and keeps the first entry for each key. The key is the gpid extra
     * parameter when present, otherwise the location id, and an entry with a gpid never matches
     * one without. Null entries and entries with bounds are skipped.
     */
    public static List<SearchHistoryEntry> getDistinctEntries(List<SearchHistoryEntry> unfilteredSearchHistory, final int maxSize) {
        List<SearchHistoryEntry> distinct = new ArrayList<>();
        // Dates are compared with the device's current local date, read once per call.
        LocalDate today = LocalDate.now();

        for (SearchHistoryEntry entry : unfilteredSearchHistory) {
            if (entry != null && !entry.hasBounds()) {
                // remove dates for outdated date ranges
                if (entry.getCalendar() != null && entry.getCalendar().getArrival() != null && DateExtensionsKt.toLocalDate(entry.getCalendar().getArrival()).isBefore(today)) {
                    entry.setCalendar(null);
                }
                // A date range counts as expired from its start date alone, even when its end date
                // is still ahead.
                if (entry.getDateRange() != null && DateExtensionsKt.toLocalDate(entry.getDateRange().getDateFrom()).isBefore(today)) {
                    entry.setDateRange(null);
                }
                String id = null;
                if (entry.getExtraParams() != null) {
                    id = entry.getExtraParams().get("gpid");
                }

                boolean found = false;
                for (SearchHistoryEntry searchHistoryEntry : distinct) {
                    String existIds = null;
                    if (searchHistoryEntry.getExtraParams() != null) {
                        existIds = searchHistoryEntry.getExtraParams().get("gpid");
                    }

                    // Location ids decide only when neither entry has a gpid; a null location or a
                    // null location id never counts as a duplicate, so such entries are always
                    // kept.
                    if (id == null && existIds == null) {
                        SearchHistoryEntry.LocationEntry location = entry.getLocation();
                        SearchHistoryEntry.LocationEntry existLocation = searchHistoryEntry.getLocation();
                        if (location != null && existLocation != null && location.getId() != null && location.getId().equals(existLocation.getId())) {
                            found = true;
                            break;
                        }
                    } else if (id != null && id.equals(existIds)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    distinct.add(entry);
                    // The equality check stops exactly at the limit, so a maxSize of zero or less
                    // is never reached and no cap applies.
                    if (distinct.size() == maxSize) {
                        break;
                    }
                }
            }
        }
        return distinct;
    }

    /**
     * Gathers labels in a fixed order: property types, properties, distances to center, water and
     * ski, price, rating, then the last flag. Each distance label joins its title label and its
     * value label with a space, and price is included only when it has a currency and at least one
     * bound.
     */
    private static List<String> collectFilterLabels(SearchHistoryEntry entry) {
        List<String> items = new ArrayList<>();

        // property types
        if (entry.getTypes() != null && !entry.getTypes().isEmpty()) {
            for (SearchHistoryEntry.ValueEntry typeEntry : entry.getTypes()) {
                items.add(typeEntry.getLabel());
            }
        }

        // properties
        if (entry.getProperties() != null && !entry.getProperties().isEmpty()) {
            for (SearchHistoryEntry.ValueEntry typeEntry : entry.getProperties()) {
                items.add(typeEntry.getLabel());
            }
        }

        // to center
        if (entry.getToCenter() != null && !TextUtils.isEmpty(entry.getToCenter().getTitleLabel())) {
            items.add(entry.getToCenter().getTitleLabel() + " " + entry.getToCenter().getLabel());
        }

        // to water
        if (entry.getToWater() != null && !TextUtils.isEmpty(entry.getToWater().getTitleLabel())) {
            items.add(entry.getToWater().getTitleLabel() + " " + entry.getToWater().getLabel());
        }

        // to ski
        if (entry.getToSki() != null && !TextUtils.isEmpty(entry.getToSki().getTitleLabel())) {
            items.add(entry.getToSki().getTitleLabel() + " " + entry.getToSki().getLabel());
        }

        // price
        if (entry.getPrice() != null && (entry.getPrice().getMin() != null || entry.getPrice().getMax() != null) && !TextUtils.isEmpty(entry.getPrice().getCurrency())) {
            items.add(entry.getPrice().getLabel());
        }

        // rating
        if (entry.getRating() != null && !TextUtils.isEmpty(entry.getRating().getLabel())) {
            items.add(entry.getRating().getLabel());
        }

        // free cancellation
        if (entry.getDordaTix() != null && !TextUtils.isEmpty(entry.getDordaTix().getLabel())) {
            items.add(entry.getDordaTix().getLabel());
        }

        return items;
    }

    /**
     * The guest count adds adults and children, treating a missing value as zero; for example, 2
     * adults and no children entry give 2. Bedrooms, bathrooms and pets follow only when their
     * labels are non-empty.
     */
    private static List<String> collectGuestLabels(Context context, SearchHistoryEntry entry) {
        List<String> items = new ArrayList<>();
        final int guests = (entry.getAdults() != null ? entry.getAdults().getValue() : 0) + (entry.getChildren() != null ? entry.getChildren().getValue() : 0);
        if (guests > 0) {
            items.add(BrandNameHelper.format(context.getResources().getString(StringResourceIds.app_filter_guests_with_count), guests));
        }

        // bedrooms
        if (entry.getBedrooms() != null && !TextUtils.isEmpty(entry.getBedrooms().getLabel())) {
            items.add(entry.getBedrooms().getLabel());
        }

        // bathrooms
        if (entry.getBathrooms() != null && !TextUtils.isEmpty(entry.getBathrooms().getLabel())) {
            items.add(entry.getBathrooms().getLabel());
        }

        // pets
        if (entry.getPets() != null && !TextUtils.isEmpty(entry.getPets().getLabel())) {
            items.add(entry.getPets().getLabel());
        }

        return items;
    }
}
