package pelrirel

/**
 * Implemented by the wish-list catalogue tab (PelriRelFragment): refreshPage takes the tab back to
 * the single wish list, which PelriRelViewModel asks for once a wish list is picked.
 */
interface WishListNavigator {
    fun refreshPage()
}
