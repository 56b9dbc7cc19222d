/*
 * Sets the wishList field of a WishListEditActivity to the given repository, storing a null
 * argument as is.
 */
package di.injectors;

import com.teldevo.data.user.WishListRepository;
import com.teldevo.ui.screens.wishlist.WishListEditActivity;

public abstract class WishListEditActivityInjector {
  public static void injectWishListEditActivity(WishListEditActivity instance,
      WishListRepository wishList) {
    instance.wishList = wishList;
  }
}
