/*
 * Turns a CustomerSupportInfo into a flat list of typed SelectableOption rows for the support
 * screen. buildItems clears one shared items list and then appends, in a fixed order, a
 * description, contact rows, weekly working hours, dated overrides, spoken languages, a phone
 * rates note and an optional provider row. Every add method writes into that list. Weekly hours
 * first pass through groupTimeDefaults, which merges days with equal ranges under range labels.
 * Unsupported day keys and contact keys are logged through reportError, and building carries on.
 */
package app.customersupport;

import android.content.Context;
import android.text.TextUtils;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.icon.IconIds;
import app.order.model.SelectableOption;
import app.resources.StringResourceIds;

import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.CustomerSupportInfo;
import com.teldevo.shared.common.util.StringFormat;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Each instance owns a single items list that buildItems reuses. The collection it returns is that
 * same object, so the next call to buildItems clears and refills what an earlier caller holds.
 */
public class CustomerSupportItemBuilder {

    private final CustomerSupportInfo customerSupportInfo;

    /**
     * Controls only the trailing provider row. The description row still uses the provider name
     * when this is false.
     */
    private final boolean showProvider;

    /**
     * Passed to DateFormatter for day names, day ranges, dates and time ranges. String resources
     * come from the Context instead.
     */
    private final Locale locale;

    // Item types: 1 provider, 2 contact value, 3 description, 4 plain text, 5 phone rates note,
    // 6 section header, 7 day or date label.
    private final List<SelectableOption> items = new ArrayList<>();

    public CustomerSupportItemBuilder(CustomerSupportInfo customerSupportInfo, boolean showProvider,
            Locale locale) {
        this.customerSupportInfo = customerSupportInfo;
        this.locale = locale;
        this.showProvider = showProvider;
    }

    private void addProviderItem() {
        // TextUtils.isEmpty treats null as empty, so a missing name adds no row even when
        // showProvider is true.
        if (showProvider && !TextUtils.isEmpty(customerSupportInfo.getProviderName())) {
            items.add(new SelectableOption(1, customerSupportInfo.getProviderName()));
        }
    }

    private void addDescriptionItem(Context context) {
        java.lang.String text;
        // A non-empty provider name replaces the [PARTNER] token. Otherwise a generic description
        // is used, so this row is added on every build.
        if (!TextUtils.isEmpty(customerSupportInfo.getProviderName())) {
            text = StringFormat.replace(context.getString(StringResourceIds.app_booking_customer_service_by),
                    "[PARTNER]", customerSupportInfo.getProviderName());
        } else {
            text = context.getString(StringResourceIds.app_customer_support_description);
        }
        items.add(new SelectableOption(3, text));
    }

    private void addPhoneRatesItem(Context context) {
        if (customerSupportInfo.getContacts() == null) {
            return;
        }
        // Adds at most one rates note. The loop returns after the first valid contact whose key is
        // "phone", however many phone contacts follow.
        for (CustomerSupportInfo.Contact contact : customerSupportInfo.getContacts()) {
            if (contact.isValid() && "phone".equals(contact.getKey())) {
                items.add(new SelectableOption(5,
                        context.getString(StringResourceIds.app_customer_support_phone_rates)));
                return;
            }
        }
    }

    private void addContactItems(Context context) {
        if (customerSupportInfo.getContacts() == null) {
            return;
        }

        List<CustomerSupportInfo.Contact> contacts = new ArrayList<>(customerSupportInfo.getContacts());
        for (CustomerSupportInfo.Contact contact : contacts) {
            if (contact.isValid()) {
                List<java.lang.String> values = new ArrayList<>(contact.getValues());
                // Each value of a valid contact becomes its own type 2 row that carries the
                // contact key. Only the first value gets an icon and the rest get 0. For example,
                // a phone contact with two numbers gives one row with the telephone icon and one
                // row without an icon.
                for (int i = 0; i < values.size(); i++) {
                    items.add(new SelectableOption(2,
                            formatContactValue(context, contact.getKey(), values.get(i)), contact.getKey(),
                            i == 0 ? contactIconRes(contact) : 0));
                }
            }
        }
    }

    private void addSpokenLanguageItems(Context context) {
        if (customerSupportInfo.getSpokenLanguages() == null
                || customerSupportInfo.getSpokenLanguages().isEmpty()) {
            return;
        }

        // The languages go to StringFormat.concat with a ", " separator and are shown as one plain
        // text row under a type 6 header. A null or empty list adds neither row.
        java.lang.String languagesString = StringFormat.concat(customerSupportInfo.getSpokenLanguages()
                .toArray(new java.lang.String[0]), ", ", false, false);
        items.add(new SelectableOption(6,
                context.getString(StringResourceIds.app_customer_support_spoken_languages_header)));
        items.add(new SelectableOption(4, languagesString));
    }

    private void addWorkingHoursItems(Context context) {
        if (customerSupportInfo.getWorkingHours() == null) {
            return;
        }
        CustomerSupportInfo.WorkingHours workingHours = customerSupportInfo.getWorkingHours();
        if (!workingHours.isValid()) {
            return;
        }

        // Grouping runs before the header, so the header is added only when at least one supported
        // day entry is left after grouping.
        List<CustomerSupportInfo.TimeDefault> timeDefaults = groupTimeDefaults(workingHours.getTimeDefault());
        if (!timeDefaults.isEmpty()) {
            // The header shows the device default zone id, for example "Europe/Berlin". The ranges
            // below are formatted with the zone from workingHours.
            java.lang.String timeZone = ZoneId.systemDefault().getId();
            java.lang.String formattedTimeZone = StringFormat.replace(
                    context.getString(StringResourceIds.app_customer_support_working_hours_header),
                    "[TIMEZONE]",
                    timeZone
            );
            items.add(new SelectableOption(6, formattedTimeZone));
        }

        for (CustomerSupportInfo.TimeDefault timeDefault : timeDefaults) {
            // Merged entries built by mergeTimeDefaults are also checked with isValid here. An
            // invalid entry adds neither a label nor ranges.
            if (!timeDefault.isValid()) {
                continue;
            }
            // A type 7 label comes before its ranges, so each day or day group reads as one label
            // followed by one or more hour rows.
            items.add(new SelectableOption(7, dayOfWeekLabel(timeDefault.getKey())));
            addTimeRangeItems(context, workingHours.getTimeZone(), timeDefault.getRanges());
        }
    }

    private void addTimeOverrideItems(Context context) {
        if (customerSupportInfo.getWorkingHours() == null) {
            return;
        }
        CustomerSupportInfo.WorkingHours workingHours = customerSupportInfo.getWorkingHours();
        if (!workingHours.isValid() || workingHours.getTimeOverride() == null) {
            return;
        }

        List<CustomerSupportInfo.TimeOverride> timeOverrides = new ArrayList<>(workingHours.getTimeOverride());
        // Overrides are shown in list order with no grouping or sorting. Each valid override adds
        // a date label and then its ranges.
        for (CustomerSupportInfo.TimeOverride timeOverride : timeOverrides) {
            if (!timeOverride.isValid()) {
                continue;
            }
            items.add(new SelectableOption(7,
                    DateFormatter.formatDate(locale, timeOverride.getDate())));
            addTimeRangeItems(context, workingHours.getTimeZone(), timeOverride.getRanges());
        }
    }

    private void addTimeRangeItems(Context context, java.lang.String timeZone,
            List<CustomerSupportInfo.TimeRange> timeRanges) {
        // An empty range list yields a single "closed" row, and the loop below then adds nothing.
        if (timeRanges.isEmpty()) {
            items.add(new SelectableOption(4,
                    context.getString(StringResourceIds.app_customer_support_working_hours_closed)));
        }
        for (CustomerSupportInfo.TimeRange timeRange : timeRanges) {
            // Reads the from and to fields directly and formats them with the zone passed in by
            // the caller.
            java.lang.String value = DateFormatter.formatTimeRange(locale, timeZone, timeRange.from, timeRange.to);
            items.add(new SelectableOption(4, value));
        }
    }

    private java.lang.String formatContactValue(Context context, java.lang.String contactType,
            java.lang.String contactValue) {
        // Only fax values are wrapped in the fax template, with [NUMBER] replaced. Phone and email
        // values are returned unchanged.
        if ("fax".equals(contactType)) {
            return StringFormat.replace(context.getString(StringResourceIds.app_customer_support_fax), "[NUMBER]",
                    contactValue);
        }
        return contactValue;
    }

    /**
     * Single-day keys map to a short day name, and the three range keys map to a formatted range
     * of ISO day numbers, for example "sat-sun" gives formatDayRange(locale, 6, 7). Any other key
     * is logged and an empty string is returned, so the caller still adds a blank label. A null
     * key throws NullPointerException from the string switch.
     */
    public java.lang.String dayOfWeekLabel(java.lang.String timeDefaultKey) {
        switch (timeDefaultKey) {
            case "mon":
                return DateFormatter.getShortDayName(locale, java.time.DayOfWeek.MONDAY.getValue());
            case "tue":
                return DateFormatter.getShortDayName(locale, java.time.DayOfWeek.TUESDAY.getValue());
            case "wed":
                return DateFormatter.getShortDayName(locale, java.time.DayOfWeek.WEDNESDAY.getValue());
            case "thu":
                return DateFormatter.getShortDayName(locale, java.time.DayOfWeek.THURSDAY.getValue());
            case "fri":
                return DateFormatter.getShortDayName(locale, java.time.DayOfWeek.FRIDAY.getValue());
            case "sat":
                return DateFormatter.getShortDayName(locale, java.time.DayOfWeek.SATURDAY.getValue());
            case "sun":
                return DateFormatter.getShortDayName(locale, java.time.DayOfWeek.SUNDAY.getValue());
            case "mon-fri":
                return DateFormatter.formatDayRange(locale, java.time.DayOfWeek.MONDAY.getValue(),
                        java.time.DayOfWeek.FRIDAY.getValue());
            case "sat-sun":
                return DateFormatter.formatDayRange(locale, java.time.DayOfWeek.SATURDAY.getValue(),
                        java.time.DayOfWeek.SUNDAY.getValue());
            case "mon-sun":
                return DateFormatter.formatDayRange(locale, java.time.DayOfWeek.MONDAY.getValue(),
                        java.time.DayOfWeek.SUNDAY.getValue());
            default:
                java.lang.String errorMessage = "Day of week value doesn't support. Value - " + timeDefaultKey;
                reportError(new IllegalArgumentException(errorMessage));
        }

        return "";
    }

    private List<CustomerSupportInfo.TimeDefault> filterTimeDefaults(List<java.lang.String> filters,
            List<CustomerSupportInfo.TimeDefault> timeDefaults) {
        List<CustomerSupportInfo.TimeDefault> filteredTimeDefaults = new ArrayList<>();
        for (CustomerSupportInfo.TimeDefault timeDefault : timeDefaults) {
            // Keeps entries that are valid and whose key is in filters, in input order. Several
            // entries with the same key are all kept.
            if (timeDefault.isValid() && filters.contains(timeDefault.getKey())) {
                filteredTimeDefaults.add(timeDefault);
            }
        }

        return filteredTimeDefaults;
    }

    /**
     * An unknown key is logged and gives 0, the same value used for rows with no icon.
     */
    private int contactIconRes(CustomerSupportInfo.Contact contact) {
        switch (contact.getKey()) {
            case "phone":
                return IconIds.ic_telephone;
            case "fax":
                return IconIds.ic_fax;
            case "email":
                return IconIds.ic_email_envelope;
        }

        reportError(
                new IllegalArgumentException("Contact icons doesn't support. Key - " + contact.getKey()));
        return 0;
    }

    /**
     * Collapses day entries into as few labels as possible. If all seven days are given with
     * equal ranges, they become one "mon-sun" entry. Otherwise weekdays may become "mon-fri" and
     * weekend days "sat-sun", and unequal groups stay per day. No supported entries gives an empty
     * list.
     */
    private List<CustomerSupportInfo.TimeDefault> groupTimeDefaults(List<CustomerSupportInfo.TimeDefault> timeDefaults) {
        // The combined key list holds MON_FRI_TYPES followed by SAT_SUN_TYPES.
        List<java.lang.String> allDayTypes = new ArrayList<>(CustomerSupportInfo.MON_FRI_TYPES);
        allDayTypes.addAll(CustomerSupportInfo.SAT_SUN_TYPES);
        List<CustomerSupportInfo.TimeDefault> allDayDefaults = filterTimeDefaults(allDayTypes, timeDefaults);

        // Report the time defaults whose keys are not among the supported day types.
        List<CustomerSupportInfo.TimeDefault> keysForReport = new ArrayList<>(timeDefaults);
        // Invalid entries that have supported keys are also reported, because filterTimeDefaults
        // dropped them from allDayDefaults.
        keysForReport.removeAll(allDayDefaults);
        reportUnsupportedKeys(keysForReport);

        // coversAllKeys checks only that each key is present, so a duplicate day entry does not
        // block merging. allRangesEqual still compares that duplicate.
        if (coversAllKeys(allDayTypes, allDayDefaults) && allRangesEqual(allDayDefaults)) {
            // Every day is given with the same ranges, so one label covers the whole week.
            return mergeTimeDefaults(allDayDefaults, "mon-sun");
        }

        // Weekday entries always come before weekend entries in the result, whatever order the
        // input used.
        List<CustomerSupportInfo.TimeDefault> groupedTimeDefaults = new ArrayList<>();

        List<CustomerSupportInfo.TimeDefault> monFriTimeDefaults = filterTimeDefaults(
                CustomerSupportInfo.MON_FRI_TYPES, timeDefaults);
        // Worked example: mon to fri all 9:00-17:00, sat 10:00-14:00 and no sun gives a merged
        // mon-fri entry followed by sat alone, because the weekend set is incomplete.
        if (coversAllKeys(CustomerSupportInfo.MON_FRI_TYPES, monFriTimeDefaults)
                && allRangesEqual(monFriTimeDefaults)) {
            groupedTimeDefaults.addAll(mergeTimeDefaults(monFriTimeDefaults, "mon-fri"));
        } else {
            groupedTimeDefaults.addAll(monFriTimeDefaults);
        }

        List<CustomerSupportInfo.TimeDefault> satSunTimeDefaults = filterTimeDefaults(
                CustomerSupportInfo.SAT_SUN_TYPES, timeDefaults);
        if (coversAllKeys(CustomerSupportInfo.SAT_SUN_TYPES, satSunTimeDefaults)
                && allRangesEqual(satSunTimeDefaults)) {
            groupedTimeDefaults.addAll(mergeTimeDefaults(satSunTimeDefaults, "sat-sun"));
        } else {
            groupedTimeDefaults.addAll(satSunTimeDefaults);
        }

        return groupedTimeDefaults;
    }

    private List<CustomerSupportInfo.TimeDefault> mergeTimeDefaults(List<CustomerSupportInfo.TimeDefault> timeDefaults,
            java.lang.String key) {
        List<CustomerSupportInfo.TimeDefault> mergedTimeDefaults = new ArrayList<>();
        if (!timeDefaults.isEmpty()) {
            // The merged entry takes the first entry's ranges. Every caller merges only after
            // allRangesEqual has passed, and an empty input gives an empty list.
            CustomerSupportInfo.TimeDefault timeDefault = timeDefaults.iterator().next();
            mergedTimeDefaults.add(new CustomerSupportInfo.TimeDefault(key, timeDefault.getRanges()));
        }
        return mergedTimeDefaults;
    }

    private boolean allRangesEqual(List<CustomerSupportInfo.TimeDefault> timeDefaults) {
        // Lists of zero or one entry count as equal. Range lists are compared with List equality,
        // which depends on order, so [9-12, 13-17] and [13-17, 9-12] differ.
        if (timeDefaults.size() > 1) {
            CustomerSupportInfo.TimeDefault from = timeDefaults.get(0);
            for (CustomerSupportInfo.TimeDefault timeDefault : timeDefaults) {
                if (!Objects.equals(from.getRanges(), timeDefault.getRanges())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when every key in keys is the key of at least one entry.
     */
    private boolean coversAllKeys(List<java.lang.String> keys,
            List<CustomerSupportInfo.TimeDefault> timeDefaults) {
        // An empty keys list always counts as covered.
        List<java.lang.String> present = new ArrayList<>();
        for (CustomerSupportInfo.TimeDefault timeDefault : timeDefaults) {
            present.add(timeDefault.getKey());
        }
        return present.containsAll(keys);
    }

    private void reportError(Throwable error) {
        // Logs under the customer support category at ERROR severity and does not throw, so
        // building continues past the bad key.
        HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getCustomerSupport(),
                null, Severity.ERROR);
    }

    private void reportUnsupportedKeys(List<CustomerSupportInfo.TimeDefault> keysForReport) {
        if (!keysForReport.isEmpty()) {
            StringBuilder keysForUsers = new StringBuilder();
            for (CustomerSupportInfo.TimeDefault timeDefault : keysForReport) {
                // Keys are joined with two trailing spaces each, for example "holiday  xyz  ".
                keysForUsers.append(timeDefault.getKey()).append("  ");
            }
            reportError(
                    new IllegalArgumentException(
                            "Keys don't support by customer support screen. Keys - " + keysForUsers.toString()));
        }
    }

    /**
     * The order of calls sets the on-screen order. Clearing first makes each call rebuild from
     * scratch instead of appending to the previous result.
     */
    public Collection<SelectableOption> buildItems(Context context) {
        items.clear();
        addDescriptionItem(context);
        addContactItems(context);
        addWorkingHoursItems(context);
        addTimeOverrideItems(context);
        addSpokenLanguageItems(context);
        addPhoneRatesItem(context);
        addProviderItem();
        return items;
    }
}
