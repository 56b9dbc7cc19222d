/*
 * Toggles an offer's saved state in the wishlist on the IO dispatcher and turns the outcome into a
 * SearchState for the caller. An offer already saved is removed, either from a given list or
 * through deleteOffer, and an unsaved one is added. Failures are logged under the wishlist
 * category and returned as error states, while cancellation maps to Idle. Both paths report to the
 * tracker.
 */
package app.ui.common

import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.errors2.logThrowableWithDefaults
import com.teldevo.data.user.WishListRepository
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class WishlistUseCase(
    private val wishList: WishListRepository,
    private val userSession: UserSession,
    private val remoteConfig: DataLoader,
    private val wishlistTracker: WishListTracker
) {
    suspend fun updateWishlist(
        destinationTitle: String,
        offer: Offer,
        isSaved: Boolean,
        params: SearchParams,
        index: Int,
        screen: TrackingScreen,
        wishlistId: String? = null
    ): SearchState = withContext(Dispatchers.IO) {
        // isSaved is the current state, so true means remove; wishlistId matters only on the
        // remove path.
        if (isSaved) {
            performRemove(offer, index, screen, wishlistId)
        } else {
            performAdd(destinationTitle, offer, params, index, screen)
        }
    }

    private suspend fun performAdd(
        destinationTitle: String,
        offer: Offer,
        params: SearchParams,
        index: Int,
        screen: TrackingScreen
    ): SearchState {
        return try {
            // blockingAwait holds the IO thread until the save completes and rethrows its error
            // into the catch below.
            wishList.saveOffer(destinationTitle, params, offer).blockingAwait()

            // The second flag is true only when the SignIn feature is enabled and the session says
            // a sign-up prompt is due.
            SearchState.AddSuccess(
                userSession.isSignedIn(),
                remoteConfig.isConfigEnabled(FeatureFlag.SignIn) && userSession.isSignUpPromptDue(),
                offer,
                params,
                index
            )
        } catch (e: Throwable) {
            // Kotlin's coroutine CancellationException is this JVM class, so a cancelled call
            // returns Idle without being logged as an error.
            if (e is CancellationException) {
                SearchState.Idle
            } else {
                e.logThrowableWithDefaults(category = AppErrorCategory.wishlist)
                SearchState.AddError(e)
            }
        } finally {
            // Because this runs in finally, the add is tracked whether the save succeeded, failed
            // or was cancelled.
            wishlistTracker.trackAdd(offer, index, params, screen)
        }
    }

    private suspend fun performRemove(
        offer: Offer,
        index: Int,
        screen: TrackingScreen,
        listId: String?
    ): SearchState {
        // Removal is tracked before the delete runs, so it is recorded even when the delete then
        // fails.
        wishlistTracker.trackRemove(offer, index, screen)
        return try {
            // With no list id the offer goes through deleteOffer; with one, removeOffer is called
            // for that list only.
            if (listId == null) {
                wishList.deleteOffer(offer).blockingAwait()
            } else {
                wishList.removeOffer(offer, listId).blockingAwait()
            }
            // Success returns Empty, unlike the add path, which returns AddSuccess carrying the
            // offer and params.
            SearchState.Empty
        } catch (e: Throwable) {
            if (e is CancellationException) {
                SearchState.Idle
            } else {
                e.logThrowableWithDefaults(category = AppErrorCategory.wishlist)
                SearchState.RemovingFailed(e)
            }
        }
    }
}
