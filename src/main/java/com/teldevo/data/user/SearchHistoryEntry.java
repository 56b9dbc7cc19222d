/*
 * Converts a live Filters object and its SearchParams into a flat snapshot of plain fields that
 * can be saved as a history entry, and turns such a snapshot back into search parameters. from()
 * copies only filters that exist and are active, leaving every other field null. toFilters() walks
 * the same fields the other way and rebuilds each saved filter in its active state.
 * toSearchParams() prefers the exported parameter map captured at save time and falls back to
 * rebuilding from the filters only when that map is missing or empty. The nested entry classes
 * hold the saved values and labels, and their package-private static extract helpers are what
 * toFilters() reads them through.
 */
package com.teldevo.data.user;

import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import app.filters.PriceFormatter;

import com.teldevo.shared.common.model.Calendar;
import com.teldevo.shared.common.model.Value;
import com.teldevo.shared.common.model.filters.DateRange;
import com.teldevo.shared.common.model.filters.Discounts;
import com.teldevo.shared.common.model.filters.Distance;
import com.teldevo.shared.common.model.filters.DistanceFilter;
import com.teldevo.shared.common.model.filters.Filters;
import com.teldevo.shared.common.model.filters.DordaTixFilter;
import com.teldevo.shared.common.model.filters.GeoBounds;
import com.teldevo.shared.common.model.filters.Location;
import com.teldevo.shared.common.model.filters.OptionFilter;
import com.teldevo.shared.common.model.filters.PriceFilter;
import com.teldevo.shared.common.model.filters.RatingFilter;
import com.teldevo.shared.common.model.filters.SaleTypeFilters;
import com.teldevo.shared.common.model.filters.SortingOption;
import com.teldevo.shared.common.model.filters.ValueFilter;
import com.teldevo.shared.common.search.SearchFiltersParams;
import com.teldevo.shared.common.search.SearchParams;
import com.teldevo.shared.common.search.SearchParamsKey;
import com.teldevo.shared.common.search.SearchParamsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class SearchHistoryEntry {

    /**
     * from() creates this list only when it meets the first active value, so null means no
     * property was selected when the entry was made.
     */
    private List<ValueEntry> properties;

    private List<ValueEntry> types;

    private List<ValueEntry> saleTypes;

    /**
     * Gson writes this field as "adults", and on reading also accepts JSON stored under "persons",
     * so entries saved under either key load here.
     */
    @SerializedName(value = "adults", alternate = {"persons"})
    private OptionEntry adults;

    private OptionEntry children;

    private OptionEntry bedrooms;

    private OptionEntry bathrooms;

    private OptionEntry pets;

    private OptionEntry toWater;

    private OptionEntry toCenter;

    private OptionEntry toSki;

    /**
     * Unlike most fields, this is set whenever a price filter exists, even if that filter is not
     * active.
     */
    private PriceEntry price;

    private CalendarEntry calendar;

    private DateRangeEntry dateRange;

    private LocationEntry location;

    /**
     * A copy of the filters' extra parameters plus one indexed key per child age, so children ages
     * survive even though no dedicated field holds them.
     */
    private Map<String, String> extraParams;

    /**
     * The SearchParams exported as a map at save time; when it is non-empty, toSearchParams()
     * returns it directly instead of rebuilding from the filter fields.
     */
    private Map<String, String> allParams;

    /**
     * Stored as the same GeoBounds reference taken from the filters, not as a copy.
     */
    private GeoBounds bounds;

    private Integer mapZoom;

    private ValueEntry dordaTix;

    private ValueEntry sortingOption;

    private ValueEntry discounts;

    private OptionEntry rating;

    private SearchHistoryEntry() {
        // For deserialization
    }

    /**
     * Builds each field from its filter, in a fixed order of independent checks, so any one
     * missing or inactive filter leaves only its own field null. The extra-params map is always
     * created, and allParams is always taken from params.
     */
    @NonNull
    public static SearchHistoryEntry from(@NonNull Filters filters,
            @NonNull SearchParams params,
            @NonNull PriceFormatter priceFormatter) {
        SearchHistoryEntry result = new SearchHistoryEntry();
        if (filters.getProperties() != null && filters.getProperties().isActive()) {
            // Only values flagged active are kept, each reduced to its value and label, so a
            // filter that is active but has no active value leaves the list null.
            for (Value v : filters.getProperties().getValues().getMerged()) {
                if (v.isActive()) {
                    if (result.properties == null) {
                        result.properties = new ArrayList<>();
                    }
                    result.properties.add(new ValueEntry(v.getValue(), v.getLabel()));
                }
            }
        }
        if (filters.getType() != null && filters.getType().isActive()) {
            for (Value v : filters.getType().getValues().getMerged()) {
                if (v.isActive()) {
                    if (result.types == null) {
                        result.types = new ArrayList<>();
                    }
                    result.types.add(new ValueEntry(v.getValue(), v.getLabel()));
                }
            }
        }
        if (filters.getSaleType() != null && filters.getSaleType().isActive()) {
            // Sale types are read straight from getValues(), not from a merged view as properties
            // and types are.
            for (Value v : filters.getSaleType().getValues()) {
                if (v.isActive()) {
                    if (result.saleTypes == null) {
                        result.saleTypes = new ArrayList<>();
                    }
                    result.saleTypes.add(new ValueEntry(v.getValue(), v.getLabel()));
                }
            }
        }
        // Option filters keep only their active value and its label. toFilters() gives the value
        // back to the matching OptionFilter factory.
        if (filters.getAdults() != null && filters.getAdults().isActive()) {
            result.adults = new OptionEntry(filters.getAdults().getActiveValue(),
                    filters.getAdults().getActiveLabel());
        }
        if (filters.getChildren() != null && filters.getChildren().isActive()) {
            result.children = new OptionEntry(filters.getChildren().getActiveValue(),
                    filters.getChildren().getActiveLabel());
        }
        if (filters.getBedrooms() != null && filters.getBedrooms().isActive()) {
            result.bedrooms = new OptionEntry(filters.getBedrooms().getActiveValue(),
                    filters.getBedrooms().getActiveLabel());
        }
        if (filters.getBathrooms() != null && filters.getBathrooms().isActive()) {
            result.bathrooms = new OptionEntry(filters.getBathrooms().getActiveValue(),
                    filters.getBathrooms().getActiveLabel());
        }
        if (filters.getPets() != null && filters.getPets().isActive()) {
            result.pets = new OptionEntry(filters.getPets().getActiveValue(),
                    filters.getPets().getActiveLabel());
        }
        //noinspection ConstantConditions
        if (filters.getDistance() != null) {
            // Each distance sub-filter is checked separately, so any mix of water, center and ski
            // can be saved.
            DistanceFilter toWaterFilter = filters.getDistance().getToWater();
            if (toWaterFilter != null && toWaterFilter.getActive()) {
                //noinspection ConstantConditions
                DistanceFilter.Option option = toWaterFilter.getActiveOption();
                result.toWater = new OptionEntry(toWaterFilter.getActiveKey(),
                        option != null ? option.getLabelTitle() : null,
                        toWaterFilter.getLabelTitle());
            }
            DistanceFilter toCenterFilter = filters.getDistance().getToCenter();
            if (toCenterFilter != null && toCenterFilter.getActive()) {
                //noinspection ConstantConditions
                DistanceFilter.Option option = toCenterFilter.getActiveOption();
                result.toCenter = new OptionEntry(toCenterFilter.getActiveKey(),
                        option != null ? option.getLabelTitle() : null,
                        toCenterFilter.getLabelTitle());
            }
            DistanceFilter toSkiFilter = filters.getDistance().getToSki();
            if (toSkiFilter != null && toSkiFilter.getActive()) {
                //noinspection ConstantConditions
                DistanceFilter.Option option = toSkiFilter.getActiveOption();
                result.toSki = new OptionEntry(toSkiFilter.getActiveKey(),
                        option != null ? option.getLabelTitle() : null, toSkiFilter.getLabelTitle());
            }
        }
        // min and max become null when the filter reports them as unset, so a lower bound alone is
        // saved as (min, null). The label is the formatter's display text, used for showing the
        // entry, not for restoring it.
        if (filters.getPrice() != null) {
            PriceFilter priceFilter = filters.getPrice();
            result.price = new PriceEntry(priceFilter.hasMinValueSet() ? priceFilter.getValues().getMin() : null,
                    priceFilter.hasMaxValueSet() ? priceFilter.getValues().getMax() : null,
                    priceFilter.getValues().getCurrency(),
                    priceFormatter.formatPrice(priceFilter));
            // Only the type string of the active price type is kept. toFilters() rebuilds the rest
            // of that type object with fixed arguments.
            if (filters.getPrice().getActivePriceType() != null) {
                result.price.setPriceType(filters.getPrice().getActivePriceType().getType());
            }
        }
        if (filters.getCalendar() != null && filters.getCalendar().isActive()) {
            result.calendar = new CalendarEntry(filters.getCalendar().getValues().getDuration(),
                    filters.getCalendar().getValues().getArrival());
        }
        // A date range is saved only when both ends are present, because DateRangeEntry requires
        // non-null dates.
        if (filters.getDateRange() != null && filters.getDateRange().isActive()) {
            if (filters.getDateRange().getDateFrom() != null
                    && filters.getDateRange().getDateTo() != null) {
                result.dateRange = new DateRangeEntry(filters.getDateRange().getDuration(),
                        filters.getDateRange().getDateFrom(), filters.getDateRange().getDateTo());
            }
        }
        if (filters.getLocation() != null && filters.getLocation().isActive()) {
            result.location = new LocationEntry(filters.getLocation().getId(),
                    filters.getLocation().getActiveLabel());
        }
        if (filters.getBounds() != null) {
            result.bounds = filters.getBounds();
        }
        if (filters.getMapZoom() != null) {
            result.mapZoom = filters.getMapZoom();
        }
        // The rating keeps its key, active label and title in the three-field OptionEntry, so the
        // title comes back through extractTitleLabel().
        if (filters.getRating() != null && filters.getRating().getActive()) {
            RatingFilter ratingFilter = filters.getRating();
            result.rating = new OptionEntry(ratingFilter.getActiveKey(),
                    ratingFilter.getActiveLabel(),
                    ratingFilter.getTitle());
        }
        if (filters.getDordaTix() != null && filters.getDordaTix().getActive()) {
            // The filter's name is stored as the value. toFilters later feeds it back as the
            // DordaTixFilter name.
            result.dordaTix = new ValueEntry(filters.getDordaTix().getName(),
                    filters.getDordaTix().getLabel());
        }
        // The label slot holds the option's name, but toFilters() restores the sorting option from
        // the value alone.
        if (filters.getSortingOption() != null && filters.getSortingOption().getActive()) {
            result.sortingOption = new ValueEntry(filters.getSortingOption().getActiveValue(),
                    filters.getSortingOption().getName());

        }
        // The active value is stored as text through String.valueOf, and toFilters() parses it
        // back with Integer.valueOf. The filter's name fills the label slot and comes back as the
        // Discounts label.
        if (filters.getDiscounts() != null && filters.getDiscounts().getActive()) {

            result.discounts = new ValueEntry(
                    String.valueOf(filters.getDiscounts().getActiveValue()),
                    filters.getDiscounts().getName());

        }
        // A fresh map, so adding age keys never changes the map held by the Filters object. It
        // stays empty rather than null when there is nothing to add.
        Map<String, String> extraParams = new HashMap<>();
        if (filters.getExtraParams() != null) {
            extraParams.putAll(filters.getExtraParams());
        }
        if (filters.getChildrenAges() != null && filters.getChildrenAges().getActive()
                && filters.getChildrenAges().getActiveValue() != null) {
            // Ages [4, 9] produce the keys CHILDREN_AGES value + "[0]" = "4" and + "[1]" = "9".
            // These are put after putAll, so they replace any equal keys copied from the filters'
            // extra params.
            for (int i = 0; i < filters.getChildrenAges().getActiveValue().size(); i++) {
                int age = filters.getChildrenAges().getActiveValue().get(i);
                extraParams.put(SearchParamsKey.CHILDREN_AGES.getValue() + "[" + i + "]",
                        String.valueOf(age));
            }
        }

        result.extraParams = extraParams;

        result.allParams = SearchParamsKt.toExportMap(params);

        return result;
    }

    /**
     * A value and label pair, either of which may be null. toFilters() skips list entries that
     * lack either one.
     */
    public static class ValueEntry {

        private final String value;

        private final String label;

        public ValueEntry(@Nullable String value,
                @Nullable String label) {
            this.value = value;
            this.label = label;
        }

        static String extractLabel(ValueEntry entry) {
            return entry.label;
        }

        static String extractValue(ValueEntry entry) {
            return entry.value;
        }

        @Nullable
        public String getLabel() {
            return label;
        }

        @Nullable
        public String getValue() {
            return value;
        }
    }

    /**
     * For integer options
     */
    public static class OptionEntry {

        /**
         * Negative values and zero count as inactive in isActive().
         */
        private final int value;

        private final String label;

        /**
         * Set only by the three-argument constructor, which from() uses for distance and rating.
         * For the other options it stays null.
         */
        private final String titleLabel;

        OptionEntry(int value,
                @Nullable String label) {
            this.value = value;
            this.label = label;
            this.titleLabel = null;
        }

        OptionEntry(int value,
                @Nullable String label,
                @Nullable String titleLabel) {
            this.value = value;
            this.label = label;
            this.titleLabel = titleLabel;
        }

        static String extractLabel(OptionEntry entry) {
            return entry.label;
        }

        static String extractTitleLabel(OptionEntry entry) {
            return entry.titleLabel;
        }

        static int extractValue(OptionEntry entry) {
            return entry.value;
        }

        @Nullable
        public String getLabel() {
            return label;
        }

        @Nullable
        public String getTitleLabel() {
            return titleLabel;
        }

        public int getValue() {
            return value;
        }

        /**
         * A value of 2 counts as active. 0 or anything below means nothing is selected.
         */
        public boolean isActive() {
            return value > 0;
        }
    }

    /**
     * Saved price bounds; a null min or max means that bound was not set. Currency and price type
     * can still be changed after construction.
     */
    public static class PriceEntry {

        private final Integer min;

        private final Integer max;

        private final String label;

        /**
         * toFilters() restores the price only when this is non-empty, so a price saved without a
         * currency is dropped on restore.
         */
        private String currency;

        private String priceType;

        PriceEntry(@Nullable Integer min,
                @Nullable Integer max,
                @Nullable String currency,
                @Nullable String label) {
            this.min = min;
            this.max = max;
            this.currency = currency;
            this.label = label;
        }

        static String extractCurrency(PriceEntry entry) {
            return entry.currency;
        }

        static Integer extractMax(PriceEntry entry) {
            return entry.max;
        }

        static Integer extractMin(PriceEntry entry) {
            return entry.min;
        }

        @Nullable
        public String getCurrency() {
            return currency;
        }

        @Nullable
        public String getLabel() {
            return label;
        }

        @Nullable
        public Integer getMax() {
            return max;
        }

        @Nullable
        public Integer getMin() {
            return min;
        }

        @Nullable
        public String getPriceType() {
            return priceType;
        }

        public void setCurrency(@Nullable String currency) {
            this.currency = currency;
        }

        public void setPriceType(@Nullable String priceType) {
            this.priceType = priceType;
        }
    }

    /**
     * A duration of zero or more together with an arrival date that may be null, both copied from
     * the calendar filter's values.
     */
    public static class CalendarEntry {

        private final int duration;

        private final Date arrival;

        CalendarEntry(@IntRange(from = 0) int duration, @Nullable Date arrival) {
            this.duration = duration;
            this.arrival = arrival;
        }

        static Date extractArrival(CalendarEntry entry) {
            return entry.arrival;
        }

        static int extractDuration(CalendarEntry entry) {
            return entry.duration;
        }

        @Nullable
        public Date getArrival() {
            return arrival;
        }

        @IntRange(from = 0)
        public int getDuration() {
            return duration;
        }
    }

    /**
     * Both dates are required non-null here, which is why from() checks both ends before building
     * one.
     */
    public static class DateRangeEntry {

        private final int duration;

        private final Date dateFrom;

        private final Date dateTo;

        DateRangeEntry(@IntRange(from = 0) int duration,
                @NonNull Date dateFrom,
                @NonNull Date dateTo) {
            this.duration = duration;
            this.dateFrom = dateFrom;
            this.dateTo = dateTo;
        }

        static int extractDuration(DateRangeEntry entry) {
            return entry.duration;
        }

        @NonNull
        public Date getDateFrom() {
            return dateFrom;
        }

        @NonNull
        public Date getDateTo() {
            return dateTo;
        }

        @IntRange(from = 0)
        public int getDuration() {
            return duration;
        }
    }

    /**
     * A location id and its display label, both nullable. toFilters() passes them in the same
     * order to the Location constructor.
     */
    public static class LocationEntry {

        private final String id;

        private final String activeLabel;

        LocationEntry(@Nullable String id, @Nullable String activeLabel) {
            this.id = id;
            this.activeLabel = activeLabel;
        }

        static String extractActiveLabel(LocationEntry entry) {
            return entry.activeLabel;
        }

        static String extractId(LocationEntry entry) {
            return entry.id;
        }

        @Nullable
        public String getActiveLabel() {
            return activeLabel;
        }

        @Nullable
        public String getId() {
            return id;
        }
    }

    /**
     * Builds a new Filters in which every restored filter is created as active, using only the
     * saved values. Most saved labels are passed back, but the distance labels and the formatted
     * price label are not.
     */
    @NonNull
    private Filters toFilters() {
        Filters result = new Filters();
        if (properties != null) {
            List<Value> values = new ArrayList<>();
            for (ValueEntry entry : properties) {
                // Entries missing a value or a label are dropped, yet the filter is still set even
                // when every entry was dropped and the list ends up empty.
                if (ValueEntry.extractValue(entry) != null && ValueEntry.extractLabel(entry) != null) {
                    values.add(new Value(ValueEntry.extractValue(entry),
                            ValueEntry.extractLabel(entry), true));
                }
            }
            result.setProperties(ValueFilter.property(new ValueFilter.Values(values), true));
        }
        if (types != null) {
            List<Value> values = new ArrayList<>();
            for (ValueEntry entry : types) {
                if (ValueEntry.extractValue(entry) != null && ValueEntry.extractLabel(entry) != null) {
                    values.add(new Value(ValueEntry.extractValue(entry),
                            ValueEntry.extractLabel(entry), true));
                }
            }
            result.setType(ValueFilter.type(new ValueFilter.Values(values), true));
        }
        if (saleTypes != null) {
            List<Value> values = new ArrayList<>();
            for (ValueEntry entry : saleTypes) {
                if (ValueEntry.extractValue(entry) != null && ValueEntry.extractLabel(entry) != null) {
                    values.add(new Value(ValueEntry.extractValue(entry),
                            ValueEntry.extractLabel(entry), true));
                }
            }
            result.setSaleType(new SaleTypeFilters(values));
        }
        if (adults != null) {
            result.setAdults(OptionFilter.adults(true,
                    OptionEntry.extractValue(adults),
                    OptionEntry.extractLabel(adults)));
        }
        if (children != null) {
            result.setChildren(OptionFilter.children(true,
                    OptionEntry.extractValue(children),
                    OptionEntry.extractLabel(children)));
        }
        if (bedrooms != null) {
            result.setBedrooms(OptionFilter.bedrooms(true,
                    OptionEntry.extractValue(bedrooms),
                    OptionEntry.extractLabel(bedrooms)));
        }
        if (bathrooms != null) {
            result.setBathrooms(OptionFilter.bathrooms(true,
                    OptionEntry.extractValue(bathrooms),
                    OptionEntry.extractLabel(bathrooms)));
        }
        if (pets != null) {
            result.setPets(OptionFilter.pets(true,
                    OptionEntry.extractValue(pets),
                    OptionEntry.extractLabel(pets)));
        }
        // The Distance object is always set, with null standing in for each sub-filter that was
        // not saved. Only the key is restored, not the labels saved with it.
        DistanceFilter toWaterFilter = toWater != null ?
                DistanceFilter.toWater(true, OptionEntry.extractValue(toWater)) : null;
        DistanceFilter toCenterFilter = toCenter != null ?
                DistanceFilter.toCenter(true, OptionEntry.extractValue(toCenter)) : null;
        DistanceFilter toSkiFilter = toSki != null ?
                DistanceFilter.toSki(true, OptionEntry.extractValue(toSki)) : null;
        result.setDistance(new Distance(toWaterFilter, toCenterFilter, toSkiFilter));
        // TextUtils.isEmpty treats null and "" the same, so a saved price with no currency text is
        // not restored at all.
        if (price != null && !TextUtils.isEmpty(PriceEntry.extractCurrency(price))) {
            PriceFilter.Values priceValues = new PriceFilter.Values(
                    PriceEntry.extractMin(price),
                    PriceEntry.extractMax(price),
                    PriceEntry.extractCurrency(price));
            PriceFilter priceFilter = PriceFilter.Companion.from(priceValues, true);
            result.setPrice(priceFilter);
            // The saved type string becomes a one-item list whose other constructor arguments are
            // fixed, rather than values that were saved.
            if (!TextUtils.isEmpty(price.getPriceType())) {
                result.getPrice().setPriceType(
                        CollectionsKt.listOf(new PriceFilter.PriceType(price.getPriceType(), "", 1, true)));
            }
        }
        if (calendar != null) {
            result.setCalendar(new Calendar(CalendarEntry.extractArrival(calendar),
                    CalendarEntry.extractDuration(calendar)));
        }
        if (dateRange != null) {
            result.setDateRange(new DateRange(dateRange.getDateFrom(), dateRange.getDateTo(),
                    DateRangeEntry.extractDuration(dateRange)));
        }
        if (location != null) {
            result.setLocation(new Location(LocationEntry.extractId(location),
                    LocationEntry.extractActiveLabel(location)));
        }
        if (bounds != null) {
            result.setBounds(bounds);
        }
        if (mapZoom != null) {
            result.setMapZoom(mapZoom);
        }
        // All three saved strings are passed back, including the title label that only the
        // three-argument OptionEntry constructor fills.
        if (rating != null) {
            result.setRating(new RatingFilter(OptionEntry.extractValue(rating),
                    OptionEntry.extractLabel(rating), OptionEntry.extractTitleLabel(rating)));
        }
        // The saved value is the filter name written by from(). An empty name means no DordaTix
        // filter is restored.
        if (dordaTix != null && !TextUtils.isEmpty(dordaTix.getValue())) {
            result.setDordaTix(new DordaTixFilter(dordaTix.getValue(), true,
                    true, null, null));
        }
        if (sortingOption != null && !TextUtils.isEmpty(sortingOption.getValue())) {
            result.setSortingOption(new SortingOption(sortingOption.getValue()));
        }
        // Integer.valueOf parses the string written by from(). If the text is not a number, this
        // throws NumberFormatException.
        if (discounts != null) {
            result.setDiscounts(new Discounts(
                    ValueEntry.extractLabel(discounts),
                    true,
                    Integer.valueOf(ValueEntry.extractValue(discounts))));
        }

        // from() always sets this map, so it is null only for entries that were deserialized
        // without it.
        if (extraParams != null) {
            result.setExtraParams(extraParams);
        }

        return result;
    }

    @Nullable
    public OptionEntry getAdults() {
        return adults;
    }

    @Nullable
    public OptionEntry getBathrooms() {
        return bathrooms;
    }

    @Nullable
    public OptionEntry getBedrooms() {
        return bedrooms;
    }

    @Nullable
    public CalendarEntry getCalendar() {
        return calendar;
    }

    @Nullable
    public OptionEntry getChildren() {
        return children;
    }

    @Nullable
    public DateRangeEntry getDateRange() {
        return dateRange;
    }

    @Nullable
    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    @Nullable
    public ValueEntry getDordaTix() {
        return dordaTix;
    }

    @Nullable
    public LocationEntry getLocation() {
        return location;
    }

    @Nullable
    public OptionEntry getPets() {
        return pets;
    }

    @Nullable
    public PriceEntry getPrice() {
        return price;
    }

    @Nullable
    public List<ValueEntry> getProperties() {
        return properties;
    }

    @Nullable
    public OptionEntry getRating() {
        return rating;
    }

    @Nullable
    public OptionEntry getToCenter() {
        return toCenter;
    }

    @Nullable
    public OptionEntry getToSki() {
        return toSki;
    }

    @Nullable
    public OptionEntry getToWater() {
        return toWater;
    }

    @Nullable
    public List<ValueEntry> getTypes() {
        return types;
    }

    /**
     * Lets callers check whether the entry had map bounds without reading the field itself.
     */
    public boolean hasBounds() {
        return bounds != null;
    }

    public void setCalendar(@Nullable CalendarEntry calendar) {
        this.calendar = calendar;
    }

    public void setDateRange(@Nullable DateRangeEntry dateRange) {
        this.dateRange = dateRange;
    }

    /**
     * With allParams {"a": "1"} the result wraps exactly that map. With allParams null or empty,
     * the map comes from toFilters().toMap(), which reflects only the fields restored there.
     */
    @NonNull
    public SearchParams toSearchParams() {

        if (allParams == null || allParams.isEmpty()) {
            return new SearchFiltersParams(toFilters().toMap());
        } else {
            return new SearchFiltersParams(allParams);
        }
    }

}
