/*
 * Pairs one offer with its data id and search parameters as a Parcelable value, and priceInfo is
 * mutable and stays null until something assigns it.
 */
package app.config2

import android.os.Parcelable
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.search.SearchParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class OffersListItem(
    val dataId: String,
    val offer: Offer,
    val searchParams: SearchParams,
    var priceInfo: OfferPriceInfo? = null
) : Parcelable
