/*
 * Reports the outcome of a wish list action: the list id, the total offer count, a label and any
 * errors.
 */
package com.teldevo.data.models;

public class WishListActionResult {

    private WishListError errors;
    private String label;
    private int totalOffersCount;
    private String wishListId;

    /**
     * No constructor sets errors, so objects built here return null from getErrors.
     * totalOffersCount defaults to 0 and label to null when they are not passed.
     */
    public WishListActionResult() {

    }

    public WishListActionResult(String wishListId) {
        this.wishListId = wishListId;
    }

    public WishListActionResult(String wishListId, int totalOffersCount) {
        this.wishListId = wishListId;
        this.totalOffersCount = totalOffersCount;
    }

    public WishListActionResult(String wishListId, int totalOffersCount, String label) {
        this.wishListId = wishListId;
        this.totalOffersCount = totalOffersCount;
        this.label = label;
    }

    public WishListError getErrors() {
        return errors;
    }

    public String getLabel() {
        return label;
    }

    public int getTotalOffersCount() {
        return totalOffersCount;
    }

    public String getWishListId() {
        return wishListId;
    }
}
