/*
 * Collects offer values through chained setters, each of which stores its argument and returns the
 * same builder. create passes the builder to Offer's package-private constructor, which reads
 * these package-private fields directly. Lists and maps are stored by reference, so the built
 * offer shares them with the caller. create does not reset the builder, so calling it again gives
 * another offer over the same values, and fields left unset arrive as null, zero or false.
 */
package com.teldevo.data.models;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.teldevo.shared.common.model.filters.LatLon;
import com.teldevo.data.models.offers.Distance;
import com.teldevo.data.models.offers.ProviderOffer;
import com.teldevo.data.models.offers.Rating;

import java.util.List;
import java.util.Map;

public class OfferBuilder {
    String id;
    List<String> alias;
    String documentId;
    String title;
    Image imageLinks;
    String locationTrailHeader;
    String imageLabel;
    Price price;
    Rating ratings;
    int imagesCount;
    String shortLocation;
    LatLon geoLocation;
    List<String> locationIds;
    String providerName;
    String instantBooking;
    int bedrooms;
    int maximumPersons;
    List<Image> images;
    String discountTooltip;
    com.teldevo.data.models.offers.StrikedPrice strikedPrice;
    String deepLink;
    String rentalObjectId;
    List<ProviderOffer> childrenData;
    boolean completed;
    Map<String, Distance> distances;
    List<Video> videos;

    /**
     * When left unset, the built offer's getId falls back to documentId.
     */
    @NonNull
    public OfferBuilder id(@NonNull String id) {
        this.id = id;
        return this;
    }

    /**
     * Offer.matchOfferWith checks these after the id, ignoring case.
     */
    @NonNull
    public OfferBuilder alias(@NonNull List<String> alias) {
        this.alias = alias;
        return this;
    }

    /**
     * Also serves as the effective id when id stays null, which affects equals and hashCode.
     */
    @NonNull
    public OfferBuilder documentId(@NonNull String documentId) {
        this.documentId = documentId;
        return this;
    }

    @NonNull
    public OfferBuilder title(@NonNull String title) {
        this.title = title;
        return this;
    }

    @NonNull
    public OfferBuilder imageLinks(@NonNull Image imageLinks) {
        this.imageLinks = imageLinks;
        return this;
    }

    @NonNull
    public OfferBuilder locationTrailHeader(@NonNull String locationTrailHeader) {
        this.locationTrailHeader = locationTrailHeader;
        return this;
    }

    @NonNull
    public OfferBuilder imageLabel(@NonNull String imageLabel) {
        this.imageLabel = imageLabel;
        return this;
    }

    @NonNull
    public OfferBuilder price(@NonNull Price price) {
        this.price = price;
        return this;
    }

    @NonNull
    public OfferBuilder ratings(@NonNull Rating ratings) {
        this.ratings = ratings;
        return this;
    }

    /**
     * IntRange is only a lint check, so a negative count is stored as given.
     */
    @NonNull
    public OfferBuilder imagesCount(@IntRange(from = 0) int count) {
        this.imagesCount = count;
        return this;
    }

    @NonNull
    public OfferBuilder shortLocation(@NonNull String location) {
        this.shortLocation = location;
        return this;
    }

    @NonNull
    public OfferBuilder geoLocation(@NonNull LatLon geoLocation) {
        this.geoLocation = geoLocation;
        return this;
    }

    @NonNull
    public OfferBuilder locationIds(@NonNull List<String> locationIds) {
        this.locationIds = locationIds;
        return this;
    }


    /**
     * Offer.getProviderOffer uses this exact, case-sensitive name to pick a child from
     * childrenData.
     */
    @NonNull
    public OfferBuilder providerName(@NonNull String providerName) {
        this.providerName = providerName;
        return this;
    }

    @NonNull
    public OfferBuilder deepLink(@NonNull String deepLink) {
        this.deepLink = deepLink;
        return this;
    }

    @NonNull
    public OfferBuilder strikedPrice(@NonNull com.teldevo.data.models.offers.StrikedPrice strikedPrice) {
        this.strikedPrice = strikedPrice;
        return this;
    }

    @NonNull
    public OfferBuilder discountTooltip(@NonNull String discountTooltip) {
        this.discountTooltip = discountTooltip;
        return this;
    }

    /**
     * Order matters: isJmOffer and getIdForDetails on the built offer look only at the first
     * child.
     */
    @NonNull
    public OfferBuilder childrenData(@NonNull List<ProviderOffer> data) {
        this.childrenData = data;
        return this;
    }

    @NonNull
    public OfferBuilder rentalObjectId(@NonNull String id) {
        this.rentalObjectId = id;
        return this;
    }

    @NonNull
    public OfferBuilder setCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    @NonNull
    public OfferBuilder bedrooms(@IntRange(from = 0) int bedrooms) {
        this.bedrooms = bedrooms;
        return this;
    }

    @NonNull
    public OfferBuilder images(@NonNull List<Image> images) {
        this.images = images;
        return this;
    }

    @NonNull
    public OfferBuilder instantBooking(@NonNull String instantBooking) {
        this.instantBooking = instantBooking;
        return this;
    }

    @NonNull
    public OfferBuilder maximumPersons(@IntRange(from = 0) int maximumPersons) {
        this.maximumPersons = maximumPersons;
        return this;
    }

    /**
     * Keys such as "center" and "water" feed the offer's distance labels.
     */
    @NonNull
    public OfferBuilder setDistances(@NonNull Map<String, Distance> distances) {
        this.distances = distances;
        return this;
    }

    @NonNull
    public OfferBuilder videos(@NonNull List<Video> videos) {
        this.videos = videos;
        return this;
    }

    /**
     * Each call makes a new Offer, and the builder keeps its values.
     */
    @NonNull
    public Offer create() {
        return new Offer(this);
    }
}
