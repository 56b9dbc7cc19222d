/*
 * Identifies an offer within a section; toString gives "s1.o9" for section "s1" and offer "o9".
 */
package app.search.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionOfferId(
    val sectionId: String,
    val offerId: String,
) : Parcelable {

    override fun toString(): String {
        return "$sectionId.$offerId"
    }
}
