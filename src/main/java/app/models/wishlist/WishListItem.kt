package app.models.wishlist

/**
 * One row of the wish-list picker: a wish list (or the new one being named), whether the offer is
 * in it (checked), whether it is the list the offer was saved to first (selected), and whether it
 * is among the lists that hold saved offers (saving).
 */
class WishListItem(
    var wishListId: String?,
    var label: String?,
    @get:JvmName("isChecked") var checked: Boolean,
    val saving: Boolean,
) {
    var isSelected: Boolean = false

    /** The row's name, which is the wish list's label. */
    var name: String?
        get() = label
        set(value) {
            label = value
        }

    /** The row's id, which is the wish list's id. */
    val id: String?
        get() = wishListId
}
