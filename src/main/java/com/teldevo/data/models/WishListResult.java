/*
 * Carries one wishlist's id, label, count and offer data, filled by the constructor or setters,
 * and derives counts from whichever offer data is present. getTotalCount prefers the loaded
 * offers, then the offer ids, then the stored count, and getAnalytics builds on it while
 * getImagesCount reads the image list.
 */
package com.teldevo.data.models;

import java.util.ArrayList;
import java.util.List;

public class WishListResult {
    private String wishListId;
    private int count;
    private String label;
    private List<Image> images;
    private List<String> image;
    private List<String> offerIds;
    private List<Offer> offers;
    private boolean hasDetails;

    public WishListResult() {
    }

    public WishListResult(String wishListId, String label, int count, List<String> offerIds) {
        this.wishListId = wishListId;
        this.count = count;
        this.label = label;
        this.offerIds = offerIds;
    }

    public int getCount() {
        return count;
    }

    public List<String> getImage() {
        return image;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getOfferIds() {
        return offerIds;
    }

    /**
     * Lazily replaces a null list with an empty one and keeps it, so callers can add to the
     * result; after this call getTotalCount reads offers and returns its size, no longer offerIds
     * or count.
     */
    public List<Offer> getOffers() {
        if (this.offers == null) {
            this.offers = new ArrayList<>();
        }
        return offers;
    }

    public String getWishListId() {
        return wishListId;
    }

    public boolean isHasDetails() {
        return hasDetails;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHasDetails(boolean hasDetails) {
        this.hasDetails = hasDetails;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOfferIds(List<String> offerIds) {
        this.offerIds = offerIds;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setWishListId(String wishListId) {
        this.wishListId = wishListId;
    }

    /**
     * Example: offers null, three offerIds and count 10 gives 3; with both lists null it gives 10.
     */
    public int getTotalCount() {
        if (offers != null) {
            return offers.size();
        }
        if (offerIds != null) {
            return offerIds.size();
        }
        return count;
    }

    @Deprecated
    public WishListAnalytics getAnalytics(){
        return new WishListAnalytics(wishListId, getTotalCount());
    }

    /**
     * Returns 0 when images is null or empty, else its size.
     */
    public int getImagesCount() {
        if(getImages() != null && !getImages().isEmpty()){
            return getImages().size();
        }
        return 0;
    }
}
