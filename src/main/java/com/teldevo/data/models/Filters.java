/*
 * Holds one search's filter state: guest counts, rooms, distances, price, dates, location, map
 * bounds and zoom, rating, sale type and several flags, plus free-form extra parameters. Gson
 * reads the annotated fields under their JSON keys, and Parcelable writes every field, in a fixed
 * order, for transfer between Android components and for clone(). ParamsMapper turns the typed
 * fields into a string map, and extraParams is layered on top; getParam, getMultiParam, toMap and
 * toString all read that combined map. For dates, an active calendar always wins over an active
 * dateRange. merge moves map and location state from this instance into a second instance.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;
import com.teldevo.data.models.filters.ChildrenAges;
import com.teldevo.data.models.filters.DateRange;
import com.teldevo.data.models.filters.GeoBounds;
import com.teldevo.data.models.filters.OptionFilter;
import com.teldevo.data.models.filters.SortingOption;
import com.teldevo.shared.common.model.filters.FilterOutput;
import com.teldevo.search.params.ParamsMapper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Filters implements SearchParams {

    /**
     * The JSON key for each annotated field differs from its Java name, so renaming the field is
     * safe but changing the annotation string alters how stored or received filter JSON is read.
     */
    @SerializedName("price_v2") private PriceFilter price;
    @SerializedName("live_search") private LiveSearch liveSearch;
    @SerializedName("restricted_offer") private RestrictedOffer restrictedOffer;
    @SerializedName("free_cancellation") private DordaTixFilter dordaTix;
    @SerializedName("arrivalRange") private DateRange dateRange;
    @SerializedName("sortingOptionType") private SortingOption sortingOption;
    @SerializedName("children_ages") private ChildrenAges childrenAges;
    private ValueFilter properties;
    private ValueFilter type;
    private OptionFilter adults;
    private OptionFilter children;
    private OptionFilter bedrooms;
    private OptionFilter bathrooms;
    private OptionFilter pets;
    private Distance distance;
    private Calendar calendar;
    private Location location;
    private GeoBounds bounds;
    private Integer mapZoom;
    private RatingFilter rating;
    /**
     * The map instance is final and never replaced; setExtraParams and the parcel constructor
     * clear it and refill it, so any reference returned by getExtraParams keeps seeing the current
     * entries.
     */
    private final Map<String, String> extraParams = new HashMap<>();
    private SaleTypeFilters saleType;

    public Filters() {}

    public Filters(ValueFilter properties, ValueFilter type, Calendar calendar, Location location) {
        this.properties = properties;
        this.type = type;
        this.calendar = calendar;
        this.location = location;
    }

    public Filters(Location location, Calendar calendar,
                   OptionFilter adults, OptionFilter bedrooms) {
        this.adults = adults;
        this.bedrooms = bedrooms;
        this.calendar = calendar;
        this.location = location;
    }

    public Filters(ValueFilter properties, ValueFilter type, OptionFilter adults,
                   OptionFilter bedrooms, Distance distance, Calendar calendar, Location location) {
        this.properties = properties;
        this.type = type;
        this.adults = adults;
        this.bedrooms = bedrooms;
        this.distance = distance;
        this.calendar = calendar;
        this.location = location;
    }

    public Filters(Location location) {
        this.location = location;
    }

    public Filters(LiveSearch liveSearch) {
        this.liveSearch = liveSearch;
    }

    public Filters(Location location, LiveSearch liveSearch) {
        this.location = location;
        this.liveSearch = liveSearch;
    }

    /**
     * Copies only the builder's fields; the builder's persons value becomes adults, and children,
     * bathrooms, pets, rating and the other fields not listed stay null.
     */
    Filters(FiltersBuilder builder) {
        this.properties = builder.properties;
        this.type = builder.type;
        this.adults = builder.persons;
        this.bedrooms = builder.bedrooms;
        this.distance = builder.distance;
        this.price = builder.price;
        this.calendar = builder.calendar;
        this.location = builder.location;
        this.bounds = builder.bounds;
        this.mapZoom = builder.mapZoom;
        this.liveSearch = builder.liveSearch;
    }

    /**
     * Rebuilds the map from the current fields on every call. Extra params are added after the
     * mapped ones, so an extra entry with the same key replaces the mapped value; for example, a
     * mapped "x"="1" plus an extra "x"="2" yields "x"="2".
     */
    private Map<String, String> getAllParams() {
        Map<String, String> params = ParamsMapper.toParams(this);
        params.putAll(this.extraParams);

        return params;
    }

    @Override
    public String getParam(SearchParamsKey key) {
        // Because the map is built again for each lookup, repeated calls see later setter changes
        // but also repeat the mapping work each time.
        Map<String, String> params = getAllParams();
        // The containsKey check lets a key that is present with a null value and a key that is
        // absent both return null.
        if (params.containsKey(key.getValue())) {
            return params.get(key.getValue());
        }
        return null;
    }

    /**
     *
     * @param key parameter name
     * @return Map of parameters with keys starts with passed key
     */
    @NonNull
    @Override
    public Map<String, String> getMultiParam(@NonNull SearchParamsKey key) {
        // Matching is a plain startsWith on the key's string value, so a key whose value is "a"
        // collects both "a" and "ab" but not "ba"; if nothing matches, the result is an empty map,
        // never null.
        Map<String, String> params = getAllParams();
        Map<String, String> filteredParams = new HashMap<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey().startsWith(key.getValue())) {
                filteredParams.put(entry.getKey(), entry.getValue());
            }
        }

        return filteredParams;
    }

    @Override
    @NonNull
    public Map<String, String> toMap() {
        // Wraps the combined map in a new HashMap, so callers may change the result without
        // affecting this object.
        return new HashMap<>(getAllParams());
    }

    @Override
    @Nullable
    public String getLocationId() {
        // Returns null when no location is set; an id that is itself null is returned as is.
        if (getLocation() != null) {
            return getLocation().getId();
        }
        return null;
    }

    public ValueFilter getProperties() {
        return properties;
    }

    public void setProperties(ValueFilter properties) {
        this.properties = properties;
    }

    public ValueFilter getType() {
        return type;
    }

    public void setType(ValueFilter type) {
        this.type = type;
    }

    @Nullable
    public OptionFilter getAdults() {
        return adults;
    }

    public void setAdults(OptionFilter adults) {
        this.adults = adults;
    }

    @Nullable
    public OptionFilter getChildren() {
        return children;
    }

    public void setChildren(OptionFilter children) {
        this.children = children;
    }

    @Nullable
    public ChildrenAges getChildrenAges() {
        return childrenAges;
    }

    public OptionFilter getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(OptionFilter bedrooms) {
        this.bedrooms = bedrooms;
    }

    public OptionFilter getBathrooms() {
        return bathrooms;
    }

    public void setBathrooms(OptionFilter bathrooms) {
        this.bathrooms = bathrooms;
    }

    public OptionFilter getPets() {
        return pets;
    }

    public void setPets(OptionFilter pets) {
        this.pets = pets;
    }

    public Distance getDistance() {
        return distance;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public PriceFilter getPrice() {
        return price;
    }

    public void setPrice(PriceFilter price) {
        this.price = price;
    }

    @Nullable
    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(@Nullable Calendar calendar) {
        this.calendar = calendar;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public GeoBounds getBounds() {
        return bounds;
    }

    public void setBounds(GeoBounds bounds) {
        this.bounds = bounds;
    }

    public boolean hasBounds() {
        return bounds != null;
    }

    public boolean hasDates() {
        // True when either date source is set and active; the calendar and the date range are each
        // checked for null before isActive is called.
        return (this.getDateRange() != null && this.getDateRange().isActive()) || (this.getCalendar() != null && this.getCalendar().isActive());
    }

    public Integer getMapZoom() {
        return mapZoom;
    }

    public void setMapZoom(Integer mapZoom) {
        this.mapZoom = mapZoom;
    }

    public LiveSearch getLiveSearch() {
        return liveSearch;
    }

    @Nullable
    public RatingFilter getRating() {
        return rating;
    }

    public void setRating(RatingFilter rating) {
        this.rating = rating;
    }

    @Nullable
    public DordaTixFilter getDordaTix() {
        return dordaTix;
    }

    public void setDordaTix(@NonNull DordaTixFilter dordaTix) {
        this.dordaTix = dordaTix;
    }

    @Nullable
    public RestrictedOffer getRestrictedOffer() {
        return restrictedOffer;
    }

    @Nullable
    public Date getDateFrom() {

        // The calendar is checked before the date range, so when both are active the calendar's
        // arrival is returned and the range is ignored.
        if (calendar != null && calendar.isActive()) {
            return calendar.getValues().getArrival();
        }

        if (dateRange != null && dateRange.isActive()) {
            return dateRange.getDateFrom();
        }

        return null;
    }

    @Nullable
    public Date getDateTo() {

        // Uses the same order as getDateFrom, so the two dates always come from one source and
        // never mix calendar and range values.
        if (calendar != null && calendar.isActive()) {
            return calendar.getValues().getDeparture();
        }

        if (dateRange != null && dateRange.isActive()) {
            return dateRange.getDateTo();
        }

        return null;
    }

    @Nullable
    public DateRange getDateRange() {
        return dateRange;
    }

    /**
     * Uses the same calendar-first order; 0 means neither date source is active rather than a
     * zero-length stay.
     */
    public int getDuration() {
        if (calendar != null && calendar.isActive()) {
            return calendar.getValues().getDuration();
        }

        if (dateRange != null && dateRange.isActive()) {
            return dateRange.getDuration();
        }

        return 0;
    }

    public boolean isFlexibleDates() {
        // Flexible dates depend only on the date range; an active calendar does not make this
        // true, even though it takes priority for the actual dates.
        return getDateRange() != null && getDateRange().isActive() && getDateRange().hasValues();
    }

    @Nullable
    public SortingOption getSortingOption() {
        return sortingOption;
    }

    public void setSortingOption(@NonNull SortingOption sortingOption) {
        this.sortingOption = sortingOption;
    }

    public SaleTypeFilters getSaleType() {
        return saleType;
    }

    public void setSaleType(SaleTypeFilters saleType) {
        this.saleType = saleType;
    }

    /***
     * Merge current Filters data into in new Filters instance with no erasing data
     */
    public Filters merge(Filters filters) {
        // Changes and returns the argument, not this object; a null argument is returned unchanged
        // as null.
        if (filters != null) {
            // Bounds and zoom are filled in only when the argument lacks them, so values already
            // set on the argument are kept.
            if (filters.getBounds() == null) {
                filters.setBounds(getBounds());
            }

            if (filters.getMapZoom() == null) {
                filters.setMapZoom(getMapZoom());
            }

            // Unlike the other steps, this overwrites the argument's location whenever this
            // instance has bounds, even when the argument already has its own location.
            if (hasBounds()) {
                filters.setLocation(getLocation());
            }

            // Extra params are copied only into an empty target map; setExtraParams copies the
            // entries, so the two objects do not end up sharing one map.
            if (filters.getExtraParams().isEmpty()) {
                filters.setExtraParams(getExtraParams());
            }
        }

        return filters;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(@Nullable Map<String, String> params) {
        // A null argument leaves the map empty, the same result as passing an empty map.
        extraParams.clear();
        if (params != null) {
            extraParams.putAll(params);
        }
    }

    protected Filters(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; adding, removing or
        // reordering a field in one method without the other shifts every later value.
        properties = in.readParcelable(ValueFilter.class.getClassLoader());
        type = in.readParcelable(ValueFilter.class.getClassLoader());
        adults = in.readParcelable(OptionFilter.class.getClassLoader());
        children = in.readParcelable(OptionFilter.class.getClassLoader());
        bedrooms = in.readParcelable(OptionFilter.class.getClassLoader());
        bathrooms = in.readParcelable(OptionFilter.class.getClassLoader());
        pets = in.readParcelable(OptionFilter.class.getClassLoader());
        distance = in.readParcelable(Distance.class.getClassLoader());
        price = in.readParcelable(PriceFilter.class.getClassLoader());
        calendar = in.readParcelable(Calendar.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        liveSearch = in.readParcelable(LiveSearch.class.getClassLoader());
        bounds = in.readParcelable(GeoBounds.class.getClassLoader());
        // mapZoom is read with readValue so that a null Integer survives the round trip, matching
        // writeValue in writeToParcel.
        mapZoom = (Integer) in.readValue(Integer.class.getClassLoader());
        rating = in.readParcelable(RatingFilter.class.getClassLoader());
        saleType = in.readParcelable(SaleTypeFilters.class.getClassLoader());
        restrictedOffer = in.readParcelable(RestrictedOffer.class.getClassLoader());
        dordaTix = in.readParcelable(DordaTixFilter.class.getClassLoader());
        dateRange = in.readParcelable(DateRange.class.getClassLoader());
        sortingOption = in.readParcelable(SortingOption.class.getClassLoader());
        childrenAges = in.readParcelable(ChildrenAges.class.getClassLoader());

        // Extra params follow the parcelables as a count and then alternating key and value
        // strings.
        extraParams.clear();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            extraParams.put(in.readString(), in.readString());
        }
    }

    @Override
    public Filters clone() {
        // Copies by writing this object into a Parcel and reading it back, so the copy has new
        // instances of every parcelled field and of the extra params map. writeValue records the
        // class, and readValue uses it to find CREATOR.
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(this);
        // The read position must be rewound to the start after writing, or readValue would start
        // at the end of the data.
        parcel.setDataPosition(0);
        Filters copy = (Filters) parcel.readValue(Filters.class.getClassLoader());
        // The Parcel came from the shared pool through obtain, so it is returned once the copy has
        // been read.
        parcel.recycle();

        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparison requires the exact same class, so a subclass instance is never equal to a
        // plain Filters.
        if (o == null || getClass() != o.getClass()) return false;

        Filters filters = (Filters) o;

        // Every typed field is compared, but extraParams is not, so two filters that differ only
        // in extra params are equal.
        if (!Objects.equals(properties, filters.properties)) return false;
        if (!Objects.equals(type, filters.type)) return false;
        if (!Objects.equals(adults, filters.adults)) return false;
        if (!Objects.equals(children, filters.children)) return false;
        if (!Objects.equals(bedrooms, filters.bedrooms)) return false;
        if (!Objects.equals(bathrooms, filters.bathrooms)) return false;
        if (!Objects.equals(pets, filters.pets)) return false;
        if (!Objects.equals(distance, filters.distance)) return false;
        if (!Objects.equals(price, filters.price)) return false;
        if (!Objects.equals(calendar, filters.calendar)) return false;
        if (!Objects.equals(location, filters.location)) return false;
        if (!Objects.equals(bounds, filters.bounds)) return false;
        if (!Objects.equals(mapZoom, filters.mapZoom)) return false;
        if (!Objects.equals(liveSearch, filters.liveSearch)) return false;
        if (!Objects.equals(rating, filters.rating)) return false;
        if (!Objects.equals(restrictedOffer, filters.restrictedOffer)) return false;
        if (!Objects.equals(dordaTix, filters.dordaTix)) return false;
        if (!Objects.equals(dateRange, filters.dateRange)) return false;
        if (!Objects.equals(sortingOption, filters.sortingOption)) return false;
        if (!Objects.equals(childrenAges, filters.childrenAges)) return false;
        return Objects.equals(saleType, filters.saleType);
    }

    @Override
    public int hashCode() {
        // Builds a 31-based hash from a subset of the fields that equals compares, leaving out
        // bathrooms, pets and extraParams. Objects that are equal still get the same hash, but
        // filters that differ only in the omitted fields collide.
        int result = properties != null ? properties.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (adults != null ? adults.hashCode() : 0);
        result = 31 * result + (children != null ? children.hashCode() : 0);
        result = 31 * result + (bedrooms != null ? bedrooms.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (calendar != null ? calendar.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (bounds != null ? bounds.hashCode() : 0);
        result = 31 * result + (mapZoom != null ? mapZoom.hashCode() : 0);
        result = 31 * result + (liveSearch != null ? liveSearch.hashCode() : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        result = 31 * result + (saleType != null ? saleType.hashCode() : 0);
        result = 31 * result + (restrictedOffer != null ? restrictedOffer.hashCode() : 0);
        result = 31 * result + (dordaTix != null ? dordaTix.hashCode() : 0);
        result = 31 * result + (dateRange != null ? dateRange.hashCode() : 0);
        result = 31 * result + (sortingOption != null ? sortingOption.hashCode() : 0);
        result = 31 * result + (childrenAges != null ? childrenAges.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Uses the combined map, so extra params appear as well; the order of pairs follows
        // HashMap iteration and is not stable.
        Map<String, String> params = toMap();

        for (String key : params.keySet()) {
            // Pairs whose value is null or empty are skipped, and a space is added only between
            // written pairs, so the result has no leading or trailing space, for example "a=1
            // b=2".
            if (!TextUtils.isEmpty(params.get(key))) {
                if (stringBuilder.length() > 0) stringBuilder.append(" ");
                stringBuilder.append(key).append("=").append(params.get(key));
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Used by Parcel.readParcelable and readValue to rebuild a Filters, including the one made by
     * clone.
     */
    public static final Parcelable.Creator<Filters> CREATOR = new Parcelable.Creator<Filters>() {
        public Filters createFromParcel(Parcel in) {
            return new Filters(in);
        }

        public Filters[] newArray(int size) {
            return new Filters[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested parcelable is written with flag 0 regardless of the incoming flags; the
        // order here defines the format that the parcel constructor reads back.
        dest.writeParcelable(this.properties, 0);
        dest.writeParcelable(this.type, 0);
        dest.writeParcelable(this.adults, 0);
        dest.writeParcelable(this.children, 0);
        dest.writeParcelable(this.bedrooms, 0);
        dest.writeParcelable(this.bathrooms, 0);
        dest.writeParcelable(this.pets, 0);
        dest.writeParcelable(this.distance, 0);
        dest.writeParcelable(this.price, 0);
        dest.writeParcelable(this.calendar, 0);
        dest.writeParcelable(this.location, 0);
        dest.writeParcelable(this.liveSearch, 0);
        dest.writeParcelable(this.bounds, 0);
        dest.writeValue(this.mapZoom);
        dest.writeParcelable(this.rating, 0);
        dest.writeParcelable(this.saleType, 0);
        dest.writeParcelable(this.restrictedOffer, 0);
        dest.writeParcelable(this.dordaTix, 0);
        dest.writeParcelable(this.dateRange, 0);
        dest.writeParcelable(this.sortingOption, 0);
        dest.writeParcelable(this.childrenAges, 0);
        // The count is written before the entries so the reader knows how many key and value
        // string pairs follow.
        dest.writeInt(this.extraParams.size());

        for (Map.Entry<String, String> entry : this.extraParams.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Location filter identified by an id string, with optional display labels and geographic
     * bounds. Its output to search parameters is only the id, and its parcel format extends the
     * one from BaseFilter.
     */
    public static class Location extends BaseFilter implements Parcelable {
        private String id;
        private GeoBounds geoBounds;
        private String activeLabel;
        private String activeLocationName;

        public Location(String id) {
            // Both public id constructors pass the same name and flag to BaseFilter, so every
            // location is created under the "location" filter key.
            super("location", true);
            this.id = id;
        }

        public Location(String id, String activeLabel) {
            super("location", true);
            this.id = id;
            this.activeLabel = activeLabel;
            // With this constructor the display name starts out as the label; no method shown here
            // changes either one afterwards.
            this.activeLocationName = activeLabel;
        }

        public String getActiveLabel() {
            return activeLabel;
        }

        public String getActiveLocationName() {
            return this.activeLocationName;
        }

        public Location() {

        }

        public String getId() {
            return id;
        }

        public GeoBounds getGeoBounds() {
            return geoBounds;
        }

        @NonNull
        @Override
        public List<FilterOutput> getOutput() {
            // Produces exactly one output pair, "location" mapped to the id, even when the id is
            // null; labels and bounds are not sent.
            return Lists.newArrayList(new FilterOutput("location", id));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Location location = (Location) o;

            // Identity depends on id and activeLabel only; two locations with different geoBounds
            // or activeLocationName still compare equal.
            if (id != null ? !id.equals(location.id) : location.id != null) return false;
            return activeLabel != null ? activeLabel.equals(location.activeLabel) : location.activeLabel == null;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so the two stay consistent.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (activeLabel != null ? activeLabel.hashCode() : 0);
            return result;
        }

        public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
            public Location createFromParcel(Parcel in) {
                return new Location(in);
            }

            public Location[] newArray(int size) {
                return new Location[size];
            }
        };

        protected Location(Parcel in) {
            // The BaseFilter state is read first because writeToParcel writes it first; the four
            // fields then follow in the same order they are written.
            super(in);
            this.id = in.readString();
            this.activeLabel = in.readString();
            this.activeLocationName = in.readString();
            this.geoBounds = in.readParcelable(GeoBounds.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.id);
            dest.writeString(this.activeLabel);
            dest.writeString(this.activeLocationName);
            // Unlike the outer class, the nested bounds are written with the caller's flags.
            dest.writeParcelable(this.geoBounds, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Groups three optional distance limits, to water, to the city centre and to ski areas, each
     * of which may be null.
     */
    public static class Distance implements Parcelable {

        private DistanceFilter toWater;
        private DistanceFilter toCenter;
        private DistanceFilter toSki;

        public Distance() {
        }

        public Distance(DistanceFilter toWater, DistanceFilter toCenter, DistanceFilter toSki) {
            this.toWater = toWater;
            this.toCenter = toCenter;
            this.toSki = toSki;
        }

        public DistanceFilter getToWater() {
            return toWater;
        }

        public DistanceFilter getToCenter() {
            return toCenter;
        }

        public void setToCenter(DistanceFilter toCenter) {
            this.toCenter = toCenter;
        }

        public DistanceFilter getToSki() {
            return toSki;
        }

        public void setToSki(DistanceFilter toSki) {
            this.toSki = toSki;
        }

        public void setToWater(DistanceFilter toWater) {
            this.toWater = toWater;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Distance distance = (Distance) o;

            // Each pair of fields is compared null-safely, so two instances with all three limits
            // null are equal.
            if (toWater != null ? !toWater.equals(distance.toWater) : distance.toWater != null)
                return false;
            if (toCenter != null ? !toCenter.equals(distance.toCenter) : distance.toCenter != null)
                return false;
            return toSki != null ? toSki.equals(distance.toSki) : distance.toSki == null;
        }

        @Override
        public int hashCode() {
            int result = toWater != null ? toWater.hashCode() : 0;
            result = 31 * result + (toCenter != null ? toCenter.hashCode() : 0);
            result = 31 * result + (toSki != null ? toSki.hashCode() : 0);
            return result;
        }

        protected Distance(Parcel in) {
            // Reads the three limits in the order writeToParcel writes them: water, centre, ski.
            this.toWater = in.readParcelable(DistanceFilter.class.getClassLoader());
            this.toCenter = in.readParcelable(DistanceFilter.class.getClassLoader());
            this.toSki = in.readParcelable(DistanceFilter.class.getClassLoader());
        }

        public static final Creator<Distance> CREATOR = new Creator<Distance>() {
            @Override
            public Distance createFromParcel(Parcel in) {
                return new Distance(in);
            }

            @Override
            public Distance[] newArray(int size) {
                return new Distance[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.toWater, flags);
            dest.writeParcelable(this.toCenter, flags);
            dest.writeParcelable(this.toSki, flags);
        }
    }

    /**
     * Carries the token strings of a live search; the array may be null.
     */
    public static class LiveSearch implements Parcelable {

        private String[] liveSearchTokens;

        public LiveSearch() {
        }

        public LiveSearch(String[] liveSearchTokens) {
            // Stores the caller's array reference, and getLiveSearchTokens returns that same
            // reference, so changes to the array show up here.
            this.liveSearchTokens = liveSearchTokens;
        }

        public String[] getLiveSearchTokens() {
            return liveSearchTokens;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeStringArray records a null array as a marker, so createStringArray below
            // returns null for it instead of an empty array.
            dest.writeStringArray(this.liveSearchTokens);
        }

        LiveSearch(Parcel in) {
            this.liveSearchTokens = in.createStringArray();
        }

        /**
         * Needed by readParcelable in the outer parcel constructor to rebuild this type.
         */
        public static final Parcelable.Creator<LiveSearch> CREATOR = new Parcelable.Creator<LiveSearch>() {
            @Override
            public LiveSearch createFromParcel(Parcel source) {
                return new LiveSearch(source);
            }

            @Override
            public LiveSearch[] newArray(int size) {
                return new LiveSearch[size];
            }
        };
    }
}
