/*
 * Pairs a wishlist id with an integer count that can be changed after creation.
 */
package wishlist

class WishlistEntry(val wishlistId: String, var count: Int)
