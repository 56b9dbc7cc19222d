/*
 * Wraps a nested user info record, a first-login flag and a list of wishlists. It exposes
 * null-safe shortcuts to the info fields and to the first wishlist's id, and each shortcut returns
 * null rather than throwing when the info or list is missing.
 */
package com.teldevo.shared.common.model;

import java.util.List;

public class User {

    private UserInfo user;

    private boolean isFirstLogin;

    private List<WishListResult> wishlists;

    public User() {
    }

    /**
     * Builds the nested info with only reference and email, so the first name stays null.
     */
    public User(String reference, String email) {
        user = new UserInfo(reference, email);
    }

    public String getEmail() {
        return user != null ? user.getEmail() : null;
    }

    public UserInfo getUser() {
        return user;
    }

    /**
     * The user id is the nested info's reference string.
     */
    public String getUserId() {
        return user != null ? user.getReference() : null;
    }

    public String getUserName() {
        return user != null ? user.getFirstName() : null;
    }

    /**
     * Consults only the first wishlist in the list; hasWishlist guards against a null or empty
     * list.
     */
    public String getWishlistId() {
        return hasWishlist() ? wishlists.get(0).getWishListId() : null;
    }

    public List<WishListResult> getWishlists() {
        return wishlists;
    }

    public boolean hasWishlist() {
        return wishlists != null && !wishlists.isEmpty();
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    @Override
    public String toString() {
        // Prints only the nested info, or "null" when it is unset.
        return String.valueOf(user);
    }

    public static class UserInfo {

        private String reference;
        private String firstName;
        private String email;

        public UserInfo() {
        }

        public UserInfo(String reference, String email) {

            this.reference = reference;
            this.email = email;
        }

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
    }
}
