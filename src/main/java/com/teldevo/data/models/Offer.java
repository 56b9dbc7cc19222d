/*
 * Holds the data of one offer (titles, price, images, location, provider children, distances and
 * labels) and derives display values, booking type and availability from it. Instances come from
 * OfferBuilder, from the empty or id-only constructors, from fakeFrom for an order, or from a
 * Parcel. writeToParcel and the Parcel constructor must move the fields in the same order. equals,
 * hashCode and matchOfferWith go by the effective id (id, else documentId), while
 * areContentsTheSame compares field by field. The completed and removed flags, price and analytics
 * schema can change after creation, and removal changes what getStatus and isJmOffer return.
 */
package com.teldevo.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldevo.shared.common.model.filters.LatLon;
import com.teldevo.data.models.offers.Distance;
import com.teldevo.data.models.offers.LocationTrail;
import com.teldevo.data.models.offers.LocationTrailHeading;
import com.teldevo.data.models.offers.ProviderOffer;
import com.teldevo.data.models.offers.Rating;
import com.teldevo.data.models.offers.SalesArgument;
import com.teldevo.data.models.orders.OrderOffer;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.logging.categories.ErrorCategories;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.LocalDate;

public class Offer implements Parcelable {
    private String id;
    private List<String> alias;
    private String documentId;
    private String title;
    private String fullTitle;
    private String generalTitle;
    private String attributesTitle;
    private String unitTitle;
    private String locationTrailHeader;
    private Image imageLinks;
    private Price price;
    private Rating ratings;
    private List<Image> images;
    private int imagesCount;
    @Nullable
    private String discountTooltip;
    @Nullable
    private String instantBooking;
    private List<ProviderOffer> childrenData;
    private com.teldevo.data.models.offers.StrikedPrice strikedPrice;
    private int maximumPersons;
    private int bedrooms;
    @Nullable
    private String deepLink;

    private LatLon geoLocation;
    private String shortLocation;
    private List<String> locationIds;

    /**
     * Set by the builder or setCompleted and written to the parcel as one byte.
     */
    private boolean completed;
    private boolean bookableOnHtg;
    /**
     * Changed through setRemoved. While true, getStatus gives UNAVAILABLE and isJmOffer gives
     * false.
     */
    private boolean isRemoved;

    private String providerName;
    /**
     * Parceled as its JSON text and parsed back on read, since Gson's JsonObject is not
     * Parcelable.
     */
    private JsonObject analytics;
    private String analyticsSchema;
    /**
     * Raw booking type text. getOfferBookingType parses it and falls back to DEEPLINK when it is
     * empty.
     */
    private String bookingType;

    @Nullable
    private List<LocationTrail> locationTrail;

    private String accommodationType;
    private String bedroomsLabel;
    private String maximumPersonsLabel;

    @Nullable
    private Map<String, Distance> distances;

    private int hotelStars;

    @Nullable
    private LocationTrailHeading locationTrailHeading;

    @Nullable
    private List<SalesArgument> salesArguments;
    @Nullable
    private List<Video> videos;

    /**
     * Inclusive upper bound for getDistanceToWaterLabel: 1000 m still shows the label, 1001 m does
     * not.
     */
    private static final int DISTANCE_THRESHOLD_IN_METERS = 1000;

    /**
     * Lets Android rebuild offers from a Parcel through the protected Parcel constructor. newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel parcel) {
            return new Offer(parcel);
        }

        @Override
        public Offer[] newArray(int i) {
            return new Offer[i];
        }
    };

    // Always null; the parceled videos are not exposed.
    @Nullable
    public List<Video> getVideos() {
        return null;
    }

    @Nullable
    public LocationTrailHeading getLocationTrailHeading() {
        return locationTrailHeading;
    }

    /**
     * Returns the first entry of the location trail, or null when the list is null or empty.
     */
    @Nullable
    public LocationTrail getFirstLocationTrail() {
        if (locationTrail != null && !locationTrail.isEmpty()) {
            return locationTrail.get(0);
        }
        return null;
    }

    public int getHotelStars() {
        return hotelStars;
    }

    /**
     * Looks the key up in the distances map and gives null when the map is absent or has no such
     * key.
     */
    @Nullable
    public Distance getDistance(@NonNull String key) {
        if (distances == null) return null;
        return distances.get(key);
    }

    public String getAccommodationType() {
        return accommodationType;
    }

    /**
     * Returns the title of the "center" distance whatever its length in meters. It is null when
     * the entry is missing or its title is null or empty.
     */
    @Nullable
    public String getDistanceToCenterLabel() {
        Distance distance = getDistance("center");
        if (distance != null && !TextUtils.isEmpty(distance.getTitle())) {
            return distance.getTitle();
        }
        return null;
    }

    /**
     * Works like the center label but only when the water is at most DISTANCE_THRESHOLD_IN_METERS
     * away. A titled entry at 650 m gives its title, one at 1500 m gives null, and an empty title
     * gives null at any distance.
     */
    @Nullable
    public String getDistanceToWaterLabel() {
        Distance distance = getDistance("water");
        if (distance != null && distance.getDistanceInMeters() <= DISTANCE_THRESHOLD_IN_METERS) {
            if (!TextUtils.isEmpty(distance.getTitle())) return distance.getTitle();
        }
        return null;
    }

    public String getGeneralTitle() {
        return generalTitle;
    }

    public JsonObject getAnalytics() {
        return analytics;
    }

    public String getAnalyticsSchema() {
        return analyticsSchema;
    }

    public String getBedroomsLabel() {
        return bedroomsLabel;
    }

    public String getMaximumPersonsLabel() {
        return maximumPersonsLabel;
    }

    /**
     * The comparison ignores case, so "hotel" and "HOTEL" both count. A null or empty type gives
     * false.
     */
    public boolean isHotel() {
        return !TextUtils.isEmpty(getAccommodationType()) && getAccommodationType().equalsIgnoreCase("Hotel");
    }

    public void setAnalyticsSchema(String schema) {
        this.analyticsSchema = schema;
    }

    public String getLocationTrailHeader() {
        return locationTrailHeader;
    }

    public List<String> getLocationIds() {
        return locationIds;
    }

    @Nullable
    public String getDeepLink() {
        return deepLink;
    }

    public com.teldevo.data.models.offers.StrikedPrice getStrikedPrice() {
        return strikedPrice;
    }

    @Nullable
    public String getDiscountTooltip() {
        return discountTooltip;
    }

    public String getProviderName() {
        return providerName;
    }

    @Nullable
    public List<ProviderOffer> getChildrenData() {
        return childrenData;
    }

    /**
     * Picks the first child whose provider name equals this offer's providerName, matching case
     * exactly. It gives null when the name is empty, there are no children, or none match.
     */
    @Nullable
    public ProviderOffer getProviderOffer() {
        if (!TextUtils.isEmpty(providerName) && childrenData != null && !childrenData.isEmpty()) {
            for (ProviderOffer offer : childrenData) {
                if (providerName.equals(offer.getProviderName())) {
                    return offer;
                }
            }
        }

        return null;
    }

    public String getShortLocation() {
        return shortLocation;
    }

    public LatLon getGeoLocation() {
        return geoLocation;
    }

    public String getTitle() {
        return title;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    public Price getPrice() {
        return price;
    }

    public Rating getRatings() {
        return ratings;
    }

    public Image getImageLinks() {
        return imageLinks;
    }

    @Nullable
    public List<String> getAlias() {
        return alias;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Unlike equals, which looks only at the effective id, this compares field by field, so two
     * versions of the same offer can be told apart. other must be non-null, and the same instance
     * returns true at once. Lists and maps compare through their own equals.
     */
    public boolean areContentsTheSame(final Offer other) {
        if (this == other) return true;
        return getBedrooms() == other.getBedrooms()
                && bookableOnHtg == other.bookableOnHtg
                && isCompleted() == other.isCompleted()
                && getHotelStars() == other.getHotelStars()
                && getImagesCount() == other.getImagesCount()
                && isRemoved() == other.isRemoved()
                && getMaximumPersons() == other.getMaximumPersons()
                && Objects.equals(getAccommodationType(), other.getAccommodationType())
                && Objects.equals(getAlias(), other.getAlias())
                && Objects.equals(getAnalytics(), other.getAnalytics())
                && Objects.equals(getAnalyticsSchema(), other.getAnalyticsSchema())
                && Objects.equals(getBedroomsLabel(), other.getBedroomsLabel())
                && Objects.equals(bookingType, other.bookingType)
                && Objects.equals(getChildrenData(), other.getChildrenData())
                && Objects.equals(getDeepLink(), other.getDeepLink())
                && Objects.equals(getDiscountTooltip(), other.getDiscountTooltip())
                && Objects.equals(distances, other.distances)
                && Objects.equals(documentId, other.documentId)
                && Objects.equals(getGeoLocation(), other.getGeoLocation())
                && Objects.equals(getId(), other.getId())
                && Objects.equals(getImageLinks(), other.getImageLinks())
                && Objects.equals(getImages(), other.getImages())
                && Objects.equals(instantBooking, other.instantBooking)
                && Objects.equals(getLocationIds(), other.getLocationIds())
                && Objects.equals(locationTrail, other.locationTrail)
                && Objects.equals(getLocationTrailHeader(), other.getLocationTrailHeader())
                && Objects.equals(getLocationTrailHeading(), other.getLocationTrailHeading())
                && Objects.equals(getMaximumPersonsLabel(), other.getMaximumPersonsLabel())
                && Objects.equals(getPrice(), other.getPrice())
                && Objects.equals(getProviderName(), other.getProviderName())
                && Objects.equals(getRatings(), other.getRatings())
                && Objects.equals(salesArguments, other.salesArguments)
                && Objects.equals(getShortLocation(), other.getShortLocation())
                && Objects.equals(getStrikedPrice(), other.getStrikedPrice())
                && Objects.equals(getTitle(), other.getTitle()) && Objects.equals(getVideos(), other.getVideos());
    }

    @Nullable
    public List<Image> getImages() {
        return images;
    }

    public int getImagesCount() {
        return imagesCount;
    }

    /**
     * A null or empty bookingType is reported as a data_processing warning carrying toString
     * output and is treated as DEEPLINK. Otherwise OfferBookingType.parse decides.
     */
    @NonNull
    public OfferBookingType getOfferBookingType() {
        if (TextUtils.isEmpty(bookingType)) {
            CategorizedException.ofWarning(new IllegalStateException("Offer booking valueOf value is empty - " + this.toString()))
                    .withCategory(ErrorCategories.of("data_processing"))
                    .report();
            return OfferBookingType.DEEPLINK;
        }

        return OfferBookingType.parse(bookingType);
    }

    public int getBedrooms() {
        return bedrooms;
    }

    public int getMaximumPersons() {
        return maximumPersons;
    }

    /**
     * Removal wins over dates. Otherwise the price info's arrival and currentDate are compared as
     * calendar days in the default time zone. Arrival on the same day gives AVAILABLE; another
     * day, or a missing price, info or arrival, gives VERIFY. A null currentDate throws
     * NullPointerException from the precondition.
     */
    @NonNull
    public Status getStatus(@NonNull Date currentDate) {
        Preconditions.checkNotNull(currentDate);
        if (isRemoved) {
            return Status.UNAVAILABLE;
        }
        LocalDate arrival = null;
        if (price != null && price.getInfo() != null && price.getInfo().getArrival() != null) {
            arrival = LocalDate.fromDateFields(price.getInfo().getArrival());
        }
        return arrival != null && arrival.equals(LocalDate.fromDateFields(currentDate)) ? Status.AVAILABLE : Status.VERIFY;
    }

    /**
     * Returns true only for an offer that is not removed and whose first child (not any child) has
     * a booking type for which isBooking is true.
     */
    public boolean isJmOffer() {
        if (!isRemoved()
                && getChildrenData() != null
                && getChildrenData().size() > 0) {
            return getChildrenData().get(0).getOfferBookingType().isBooking();
        }

        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * Uses the first child's document id when isJmOffer holds, otherwise getId. isJmOffer has
     * already required a non-empty child list, so get(0) only runs when a child exists.
     */
    @NonNull
    public String getIdForDetails() {
        return isJmOffer()
                ? getChildrenData().get(0).getDocumentId()
                : getId();
    }

    /**
     * Copies the builder's fields by reference, so lists and maps are shared with it. Fields the
     * builder has no value for stay null, zero or false; these include the other titles,
     * analytics, booking type, labels, hotel stars and sales arguments.
     */
    Offer(@NonNull OfferBuilder builder) {
        this.id = builder.id;
        this.alias = builder.alias;
        this.documentId = builder.documentId;
        this.title = builder.title;
        this.imageLinks = builder.imageLinks;
        this.locationTrailHeader = builder.locationTrailHeader;
        this.price = builder.price;
        this.ratings = builder.ratings;
        this.imagesCount = builder.imagesCount;
        this.shortLocation = builder.shortLocation;
        this.geoLocation = builder.geoLocation;
        this.locationIds = builder.locationIds;
        this.providerName = builder.providerName;
        this.bedrooms = builder.bedrooms;
        this.maximumPersons = builder.maximumPersons;
        this.images = builder.images;
        this.discountTooltip = builder.discountTooltip;
        this.instantBooking = builder.instantBooking;
        this.strikedPrice = builder.strikedPrice;
        this.deepLink = builder.deepLink;
        this.childrenData = builder.childrenData;
        this.completed = builder.completed;
        this.distances = builder.distances;
        this.videos = builder.videos;
    }

    public String getAttributesTitle() {
        return attributesTitle;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    /**
     * Returns whether the flag actually changed. Going from false to true returns true; setting
     * true again returns false.
     */
    public boolean setRemoved(boolean removed) {
        boolean removeStateChanged = isRemoved != removed;
        isRemoved = removed;
        return removeStateChanged;
    }

    /**
     * Compares the given id, ignoring case, first with the effective id and then with each alias
     * in order. A null effective id never matches, because equalsIgnoreCase(null) is false.
     */
    public boolean matchOfferWith(@NonNull String offerId) {
        if (offerId.equalsIgnoreCase(getId())) {
            return true;
        }
        if (getAlias() != null && !getAlias().isEmpty()) {
            for (String id : getAlias()) {
                if (offerId.equalsIgnoreCase(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Falls back to documentId when id is null, so offers built with either field share one
     * accessor.
     */
    @NonNull
    public String getId() {
        return id == null ? documentId : id;
    }

    /**
     * AVAILABLE when arrival falls on the current day, UNAVAILABLE once removed, and VERIFY in
     * every other case.
     */
    public enum Status {
        AVAILABLE,
        VERIFY,
        UNAVAILABLE
    }

    /**
     * Returns the first sales argument marked for the app whose type matches, ignoring case. It
     * gives null when the list is null or nothing matches.
     */
    private SalesArgument getSalesArgument(String appTrackingType) {
        if (salesArguments != null) {
            for (SalesArgument salesArgument : salesArguments) {
                if (salesArgument.isForApp() && appTrackingType.equalsIgnoreCase(salesArgument.getType())) {
                    return salesArgument;
                }
            }
        }

        return null;
    }

    @Nullable
    public SalesArgument getAgriturismoSalesArgument() {
        return getSalesArgument("agriturismo");
    }

    @Nullable
    public SalesArgument getHighDemandSalesArgument() {
        return getSalesArgument("highDemand");
    }

    /**
     * Creates an empty offer whose fields are all null, zero or false until set.
     */
    public Offer() {}

    public Offer(String id) {
        this.id = id;
    }

    /**
     * Builds a partial offer from an order with only the accommodation type, a one-element image
     * list, the short location and the geo location filled in. A null order gives an empty offer
     * with a null id.
     */
    @NonNull
    public static Offer fakeFrom(@Nullable OrderOffer orderOffer) {
        final Offer offer = new Offer();
        if (orderOffer != null) {
            offer.accommodationType = orderOffer.getAccommodationType();
            offer.images = Lists.newArrayList(orderOffer.getImage());
            offer.shortLocation = orderOffer.getShortLocation();
            offer.geoLocation = orderOffer.getGeoLocation();
        }

        return offer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Offer offer = (Offer) o;
        // Offers compare by effective id, so an id matches the other offer's document id when that
        // offer has no id, and vice versa. Null equals null.
        return Objects.equals(getId(), offer.getId());
    }

    @Override
    public int hashCode() {
        // Uses the effective id, as equals does, so equal offers hash alike. A null id gives 0.
        return Objects.hashCode(getId());
    }

    /**
     * Prints the effective id, title, short location, price and both flags. A null price shows as
     * null.
     */
    @NonNull
    @Override
    public String toString() {
        return "Offer { " +
                "id = '" + getId() + "'" +
                ", title = '" + title + "'" +
                ", shortLocation = '" + shortLocation + "'" +
                ", price = '" + (price != null ? price.toString() : null) + "'" +
                ", completed = " + completed +
                ", removed = " + isRemoved + " }";
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both, or every later read gets the wrong value.
     */
    protected Offer(@NonNull Parcel in) {
        id = in.readString();
        alias = in.createStringArrayList();
        documentId = in.readString();
        title = in.readString();
        fullTitle = in.readString();
        generalTitle = in.readString();
        attributesTitle = in.readString();
        unitTitle = in.readString();
        imageLinks = in.readParcelable(Image.class.getClassLoader());
        locationTrailHeader = in.readString();
        price = in.readParcelable(Price.class.getClassLoader());
        ratings = in.readParcelable(Rating.class.getClassLoader());
        imagesCount = in.readInt();
        shortLocation = in.readString();
        geoLocation = in.readParcelable(LatLon.class.getClassLoader());
        locationIds = in.createStringArrayList();
        providerName = in.readString();
        bedrooms = in.readInt();
        maximumPersons = in.readInt();
        images = in.createTypedArrayList(Image.CREATOR);
        discountTooltip = in.readString();
        instantBooking = in.readString();
        strikedPrice = in.readParcelable(com.teldevo.data.models.offers.StrikedPrice.class.getClassLoader());
        deepLink = in.readString();
        childrenData = in.createTypedArrayList(ProviderOffer.CREATOR);
        // Booleans travel as one byte, with 1 meaning true.
        completed = in.readByte() == 1;
        String analyticsString = in.readString();
        // Null analytics was written as a null string and stays null here.
        if (analyticsString != null) {
            analytics = (JsonObject) JsonParser.parseString(analyticsString);
        }
        analyticsSchema = in.readString();
        bookingType = in.readString();
        bookableOnHtg = in.readByte() == 1;
        locationTrail = in.createTypedArrayList(LocationTrail.CREATOR);
        accommodationType = in.readString();
        bedroomsLabel = in.readString();
        maximumPersonsLabel = in.readString();
        // Distances arrive as a count, then key and value pairs. A null map was written as count
        // 0, so it comes back as an empty map. Pairs with a null key or value are dropped.
        int size = in.readInt();
        distances = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            Distance distance = in.readParcelable(Distance.class.getClassLoader());
            if (key != null && distance != null) {
                distances.put(key, distance);
            }
        }
        hotelStars = in.readInt();
        locationTrailHeading = in.readParcelable(Distance.class.getClassLoader());
        salesArguments = in.createTypedArrayList(SalesArgument.CREATOR);
        videos = in.createTypedArrayList(Video.CREATOR);
    }

    /**
     * Counterpart of the Parcel constructor: the order of writes here defines the parcel layout
     * that the constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeStringList(alias);
        dest.writeString(documentId);
        dest.writeString(title);
        dest.writeString(fullTitle);
        dest.writeString(generalTitle);
        dest.writeString(attributesTitle);
        dest.writeString(unitTitle);
        dest.writeParcelable(imageLinks, flags);
        dest.writeString(locationTrailHeader);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(ratings, flags);
        dest.writeInt(imagesCount);
        dest.writeString(shortLocation);
        dest.writeParcelable(geoLocation, flags);
        dest.writeStringList(locationIds);
        dest.writeString(providerName);
        dest.writeInt(bedrooms);
        dest.writeInt(maximumPersons);
        dest.writeTypedList(images);
        dest.writeString(discountTooltip);
        dest.writeString(instantBooking);
        dest.writeParcelable(strikedPrice, flags);
        dest.writeString(deepLink);
        dest.writeTypedList(childrenData);
        dest.writeByte((byte) (completed ? 1 : 0));
        dest.writeString(analytics != null ? analytics.toString() : null);
        dest.writeString(analyticsSchema);
        dest.writeString(bookingType);
        dest.writeByte((byte) (bookableOnHtg ? 1 : 0));
        dest.writeTypedList(locationTrail);
        dest.writeString(accommodationType);
        dest.writeString(bedroomsLabel);
        dest.writeString(maximumPersonsLabel);
        if (distances != null) {
            dest.writeInt(distances.size());
            for (Map.Entry<String, Distance> entry : distances.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(hotelStars);
        dest.writeParcelable(locationTrailHeading, flags);
        dest.writeTypedList(salesArguments);
        dest.writeTypedList(videos);
    }
}
