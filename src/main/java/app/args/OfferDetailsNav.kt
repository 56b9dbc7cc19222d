package app.args

import android.os.Parcelable
import com.teldevo.shared.common.search.SearchParams
import kotlinx.parcelize.Parcelize

interface OfferDetailsNav : NavArgs {
    /**
     * Parcelized so these arguments can be written into a Bundle.
     */
    @Parcelize
    data class OfferDetailsArgs(
        val offerId: String,
        val niceId: String?,
        val offerIdForDetails: String?,
        val searchParams: SearchParams?,
        val isJmOffer: Boolean,
    ) : Parcelable
}
