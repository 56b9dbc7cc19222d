/*
 * Claims reward URLs through a redeem service, deferring a claim until a service is available.
 * handleUrl claims at once when a cached service exists; otherwise it stores the URL with its
 * time. The facade update stream then claims that URL if it is still within the window. Claims run
 * on the shared scope: listed booking errors are dropped silently, and others are logged and
 * passed to the error handler.
 */
package rewards

import app.booking.error.BookingErrorCode
import app.booking.error.matchesErrorCode
import app.coroutine.HtgCoroutineScope
import app.data2.UrlString
import app.errors.ThrowableHandler
import app.errors2.logThrowableWithDefaults
import app.reward.RedeemService
import com.teldevo.feature.rewards.RewardsErrorCategory
import com.teldevo.sdk.model.error.ModelError
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RewardsUrlHandler(
    private val rewardsFacadeHandler: RewardsManager,
    private val mainErrorState: ThrowableHandler,
    private val scope: HtgCoroutineScope,
) {

    private var pendingClaim: ClaimableUrl? = null

    private data class ClaimableUrl(val urlString: UrlString, val timestamp: Long)

    init {
        rewardsFacadeHandler.facadeUpdates.distinctUntilChanged().onEach { facade ->
            claimIfFresh(facade)
        }.launchIn(scope)
    }

    fun handleUrl(url: String) {
        rewardsFacadeHandler.getCachedRedeemService()?.also { facade ->
            launchClaim(facade, UrlString(url))
        } ?: run {
            // Only one URL is held, so a second URL arriving before any facade replaces the first.
            pendingClaim = ClaimableUrl(UrlString(url), System.currentTimeMillis())
        }
    }

    private fun launchClaim(rewards: RedeemService, urlString: UrlString) {
        scope.launch {
            try {
                rewards.claimFromUrl(urlString)
            } catch (e: ModelError) {
                // Errors with these codes are not logged or reported
                val errorCodes: List<BookingErrorCode> = listOf(
                    BookingErrorCode.voucherWithGroupNameAlreadyExists,
                    BookingErrorCode.urefAndUrefRefereeMustBeDifferent,
                    BookingErrorCode.referrerAlreadyExists
                )
                // Returning from the launch block skips both logging and the error handler for
                // these codes.
                if (errorCodes.any { code ->
                        e.matchesErrorCode(code)
                    }) return@launch

                e.logThrowableWithDefaults(RewardsErrorCategory.sdk)
                mainErrorState.handleError(e)
            }
        }
    }

    private fun claimIfFresh(rewards: RedeemService) {
        pendingClaim?.also {
            // A URL stored 16 minutes before the facade arrives exceeds 900,000 ms and is not
            // claimed.
            if (System.currentTimeMillis() - it.timestamp < CLAIM_PENDING_WINDOW) {
                launchClaim(rewards, it.urlString)
            }
            // The stored URL is cleared even when stale, so each stored URL is tried at most once.
            pendingClaim = null
        }
    }

    companion object {
        // 15 minutes in milliseconds
        private const val CLAIM_PENDING_WINDOW = 900_000L
    }
}
