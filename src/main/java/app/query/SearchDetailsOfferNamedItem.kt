/*
 * Parcelable pair of strings that parseNamedItem fills from icon and label.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferNamedItem(
    val name: String,
    val label: String
) : Parcelable
