/*
 * Wraps the list of wish lists returned for details, with equality defined by that list alone.
 */
package com.teldevo.data.models;

import com.teldevo.shared.common.model.WishListResult;

import java.util.List;
import java.util.Objects;

public class WishListDetailsResult {

    private List<WishListResult> wishlists;

    public WishListDetailsResult() {
    }

    public WishListDetailsResult(List<WishListResult> wishlists) {
        this.wishlists = wishlists;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WishListDetailsResult that = (WishListDetailsResult) o;
        // Objects.equals is null-safe, so two instances with null lists are equal.
        return Objects.equals(wishlists, that.wishlists);
    }

    public List<WishListResult> getWishlists() {
        return wishlists;
    }

    @Override
    public int hashCode() {
        // A null list maps to 0; otherwise List.hashCode is used, so equal lists give equal
        // hashes.
        return wishlists != null ? wishlists.hashCode() : 0;
    }
}
