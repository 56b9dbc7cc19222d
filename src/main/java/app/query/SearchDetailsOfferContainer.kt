/*
 * Holds an offer id, its LoadState and the parsed offer, which may be null.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferContainer(
    val offerId: String,
    val status: LoadState,
    val searchDetailsOffer: SearchDetailsOffer?
) : Parcelable
