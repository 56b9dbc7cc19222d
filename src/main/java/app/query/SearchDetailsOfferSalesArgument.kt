/*
 * Holds one parsed sales argument: its type, optional display texts, an optional paragraph and the
 * slot it goes in. It is Parcelable, so it can travel in Android bundles, and toString lists every
 * field in declaration order.
 */
package app.query

import android.os.Parcelable
import app.data2.Paragraph
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferSalesArgument(
    val type: SearchDetailsOfferSalesArgumentType,
    val icon: String?,
    val label: String?,
    val tooltip: String?,
    val highlight: String?,
    val paragraph: Paragraph?,
    val slot: Int,
) : Parcelable {
    override fun toString(): String = buildString {
        append("SearchDetailsOfferSalesArgument")
        append("(")
        append("type=$type")
        append(", icon=$icon")
        append(", label=$label")
        append(", tooltip=$tooltip")
        append(", highlight=$highlight")
        append(", paragraph=$paragraph")
        append(", slot=$slot")
        append(")")
    }
}
