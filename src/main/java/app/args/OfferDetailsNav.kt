/*
 * Describes the arguments for offer details and makes creating a route from them return the
 * support chat route.
 */
package app.args

import android.os.Parcelable
import com.teldevo.shared.common.search.SearchParams
import app.base2.Route
import kotlinx.parcelize.Parcelize

interface OfferDetailsNav : NavArgs, RouteFactory<OfferDetailsNav.OfferDetailsArgs> {
    /** The route of the offer's support chat. */
    fun createSupportChatIntent(args: OfferDetailsArgs): Route

    /**
     * Any caller of RouteFactory's create gets the support chat route, because create only
     * forwards to createSupportChatIntent.
     */
    override fun create(args: OfferDetailsArgs): Route = createSupportChatIntent(args)

    @Parcelize
    data class OfferDetailsArgs(
        val offerId: String,
        val niceId: String?,
        val offerIdForDetails: String?,
        val searchParams: SearchParams?,
        val isJmOffer: Boolean,
    ) : Parcelable
}
