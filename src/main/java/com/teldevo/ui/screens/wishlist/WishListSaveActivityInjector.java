/*
 * Assigns the given WishListRepository to the activity's wishListRepository field as a one-step
 * injection helper.
 */
package com.teldevo.ui.screens.wishlist;

import com.teldevo.data.user.WishListRepository;

public abstract class WishListSaveActivityInjector {

  public static void injectUser(final WishListSaveActivity activity, final WishListRepository wishListRepository) {
    activity.wishListRepository = wishListRepository;
  }
}
