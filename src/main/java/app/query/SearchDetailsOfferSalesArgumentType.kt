/*
 * A sales argument type as a name plus a priority; the empty companion object is the receiver for
 * the extensions that define the known types.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferSalesArgumentType(
    val name: String,
    val priority: Int,
) : Parcelable {
    override fun toString(): String = buildString {
        append("SearchDetailsOfferSalesArgumentType")
        append("(")
        append("name=$name")
        append(", priority=$priority")
        append(")")
    }

    companion object
}
