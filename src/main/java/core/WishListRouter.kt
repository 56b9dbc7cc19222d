package core

/**
 * Injected into the wish-list map screen, which navigates through its view model's routes and
 * calls nothing on it.
 */
class WishListRouter
