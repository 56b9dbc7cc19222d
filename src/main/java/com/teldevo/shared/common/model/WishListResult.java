/*
 * Describes one wishlist: its id, label, a stored count, the ids of its offers, image data and
 * optionally the full offer objects. getTotalCount uses the loaded offers first, then the offer
 * ids, then the stored count. getOffers creates an empty list on its first call, and from then on
 * getTotalCount uses that list.
 */
package com.teldevo.shared.common.model;

import com.teldevo.shared.common.model.offers.Offer;
import wishlist.WishlistEntry;

import java.util.ArrayList;
import java.util.List;

public class WishListResult {

    private int count;
    private String label;
    private String wishListId;

    private List<String> offerIds;
    private List<String> image;
    private List<Image> images;

    private boolean hasDetails;
    private List<Offer> offers;

    public WishListResult() {
    }

    public WishListResult(String wishListId, String label, int count, List<String> offerIds) {
        this.wishListId = wishListId;
        this.count = count;
        this.label = label;
        this.offerIds = offerIds;
    }

    /**
     * Builds the analytics entry from the wishlist id and getTotalCount rather than from the
     * stored count.
     */
    @Deprecated
    public WishlistEntry getAnalytics() {
        return new WishlistEntry(wishListId, getTotalCount());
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

    /**
     * Returns 0 for a null or empty list, otherwise its size.
     */
    public int getImagesCount() {
        return images != null && !images.isEmpty() ? images.size() : 0;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getOfferIds() {
        return offerIds;
    }

    /**
     * After this call offers is never null, so getTotalCount returns its size (0 for a fresh list)
     * even when offerIds holds entries.
     */
    public List<Offer> getOffers() {
        if (offers == null) {
            offers = new ArrayList<>();
        }
        return offers;
    }

    /**
     * Example: with offers null, offerIds holding 3 ids and count 10, the result is 3; with both
     * lists null it is 10.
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
}
