/*
 * Models one alternative search whose data arrives in stages. The constructor takes the base link
 * and the active flag. Offers and the completion flag are filled in later through setOffers and
 * setCompleted. The four display strings start empty and the class has no setter for them, so they
 * stay empty unless assigned from outside the class.
 */
package com.teldevo.data.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Holds one alternative search: display texts, the JsonObject base link, and its offers once setOffers is
 * called.
 */
public class AlternativeSearchResult {
    private String heading;
    private String subheading;
    private String originalState;
    private String alternativeState;
    private JsonObject baseLink;
    /**
     * Null until setOffers is called, and setOffers also accepts null.
     */
    private List<Offer> offers;
    private boolean isActive;
    /**
     * False until setCompleted is called; it is independent of isActive.
     */
    private boolean isCompleted;

    /**
     * The four text fields are set to "" rather than left null, so string use of the getters does
     * not hit null for objects built here.
     */
    public AlternativeSearchResult(@NonNull JsonObject baseLink, final boolean isActive) {
        this.isActive = isActive;
        this.baseLink = baseLink;
        heading = "";
        subheading = "";
        originalState = "";
        alternativeState = "";
    }

    @Nullable
    public String getAlternativeState() {
        return alternativeState;
    }

    @Nullable
    public JsonObject getBaseLink() {
        return baseLink;
    }

    @Nullable
    public String getHeading() {
        return heading;
    }

    @Nullable
    public List<Offer> getOffers() {
        return offers;
    }

    @Nullable
    public String getOriginalState() {
        return originalState;
    }

    @Nullable
    public String getSubheading() {
        return subheading;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(final boolean completed) {
        isCompleted = completed;
    }

    public void setOffers(@Nullable final List<Offer> offers) {
        this.offers = offers;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("AlternativeSearchResult { ");
        sb.append("heading = '").append(heading).append('\'');
        sb.append(", subheading = '").append(subheading).append('\'');
        sb.append(", originalState = '").append(originalState).append('\'');
        sb.append(", alternativeState = '").append(alternativeState).append('\'');
        sb.append(", baseLink = ").append(baseLink);
        sb.append(", isActive = ").append(isActive);
        sb.append(", isCompleted = ").append(isCompleted);
        // A null list prints "empty" while a set but empty list prints 0, so logs can tell the two
        // cases apart.
        sb.append(", offers size = ").append(offers != null ? offers.size() : "empty");
        sb.append(" }");

        return sb.toString();
    }
}
