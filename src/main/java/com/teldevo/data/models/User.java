/*
 * Wraps a user's UserInfo, a first-login flag and a list of wishlists. It offers null-safe
 * shortcuts to the email, reference id and first name, and the first wishlist in the list supplies
 * getWishlistId.
 */
package com.teldevo.data.models;

import java.util.List;

public class User {

    public User() {
    }

    private User.UserInfo user;
    private boolean isFirstLogin;
    private List<WishListResult> wishlists;

    public String getEmail() {
        return user != null ? user.getEmail() : null;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getUserId() {
        return user != null ? user.getReference() : null;
    }

    public String getUserName() {
        return user != null ? user.getFirstName() : null;
    }

    public String getWishlistId() {
        // hasWishlist rules out both a null and an empty list before get(0) runs. When there are
        // several wishlists, only the first one's id is returned.
        return hasWishlist() ? this.wishlists.get(0).getWishListId() : null;
    }

    public List<WishListResult> getWishlists() {
        return this.wishlists;
    }

    public boolean hasWishlist() {
        return this.wishlists != null && !this.wishlists.isEmpty();
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(final boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    @Override
    public String toString() {
        // String.valueOf prints null when no UserInfo is present instead of throwing.
        return String.valueOf(this.user);
    }

    /**
     * Builds a UserInfo whose reference is userId. firstName stays null, so getUserName returns
     * null for users created this way.
     */
    public User(final String userId, final String email) {
        this.user = new User.UserInfo(userId, email);
    }

    public static class UserInfo {

        public UserInfo() {
        }

        private String reference;
        private String email;
        private String firstName;

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getReference() {
            return reference;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "reference='" + reference + '\'' +
                    ", email='" + email + '\'' +
                    ", firstName='" + firstName + '\'' +
                    '}';
        }

        public UserInfo(final String id, final String email) {
            this.reference = id;
            this.email = email;
        }
    }
}
