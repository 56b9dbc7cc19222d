/*
 * Holds a wishlist id paired with a boxed item count; WishListResult.getAnalytics builds one from
 * its own id and total count.
 */
package com.teldevo.data.models;

public class WishListAnalytics {

    private String wishlistId;

    /**
     * Boxed, so it may be null when set directly through the constructor or setter.
     */
    private Integer count;

    public WishListAnalytics(String wishlistId, Integer count) {
        this.wishlistId = wishlistId;
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    public String getWishlistId() {
        return wishlistId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setWishlistId(String wishlistId) {
        this.wishlistId = wishlistId;
    }
}
