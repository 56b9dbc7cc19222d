/*
 * Records a viewed offer by its id alone. equals() and hashCode() depend only on offerId, so two
 * entries for the same offer are treated as equal in lookups and sets.
 */
package com.teldevo.data.user;

import androidx.annotation.NonNull;

import com.teldevo.shared.common.model.offers.Offer;

import java.util.Objects;

public class ViewedOfferEntry {

    private String offerId;

    public ViewedOfferEntry() {
        // For deserialization
    }

    public ViewedOfferEntry(@NonNull String id) {
        offerId = id;
    }

    @NonNull
    public static ViewedOfferEntry from(@NonNull Offer offer) {
        return new ViewedOfferEntry(offer.getId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ViewedOfferEntry that = (ViewedOfferEntry) o;
        return Objects.equals(offerId, that.offerId);
    }

    @NonNull
    public String getOfferId() {
        return offerId;
    }

    @Override
    public int hashCode() {
        // A null offerId, possible after the no-argument constructor, hashes to 0, which agrees
        // with Objects.equals treating two nulls as equal.
        return offerId != null ? offerId.hashCode() : 0;
    }
}
