/*
 * Holds one batch of alternative search offers: the offer list, a total count kept apart from the
 * list size, a completion flag and optional live search tokens. The class has no setters, so every
 * value is fixed by the constructor that built it.
 */
package com.teldevo.data.models;

import java.util.List;

public class AlternativeSearchOffers {
    private List<String> liveSearchTokens;
    private List<Offer> offers;
    private int totalOfferCount;
    private boolean completed;

    /**
     * Delegates with null tokens, so getLiveSearchTokens returns null for objects built this way.
     */
    public AlternativeSearchOffers(final List<Offer> offers, final int totalOfferCount, final boolean completed) {
        this(offers, totalOfferCount, completed, null);
    }

    public AlternativeSearchOffers(final List<Offer> offers, final int totalOfferCount, final boolean completed, final List<String> liveSearchTokens) {
        this.liveSearchTokens = liveSearchTokens;
        this.offers = offers;
        this.totalOfferCount = totalOfferCount;
        this.completed = completed;
    }

    public List<String> getLiveSearchTokens() {
        return liveSearchTokens;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public int getTotalOfferCount() { return totalOfferCount; }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public String toString() {
        // Logs the offer count instead of the offers themselves; a null list prints as "null".
        return "AlternativeSearchOffers{" +
                " totalOfferCount='" + totalOfferCount + '\'' +
                ", completed='" + completed + '\'' +
                ", offersSize='" + (offers != null ? offers.size() : null) + '\'' +
                ", liveSearchTokens='" + liveSearchTokens + '}';
    }
}
