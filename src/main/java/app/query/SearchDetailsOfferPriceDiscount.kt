/*
 * Parcelable discount label with an optional tooltip text.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferPriceDiscount(
    val label: String,
    val description: String?
) : Parcelable
