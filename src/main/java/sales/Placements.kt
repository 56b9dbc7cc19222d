/*
 * Holds the lists of strings for each named placement slot, parsed from the placements JSON
 * object.
 */
package sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Placements(
    val appsDetails: List<String>,
    val checkoutTop: List<String>,
    val detailsHighlight: List<String>,
    val detailsMain: List<String>,
    val detailsSide: List<String>,
    val seoCard: List<String>,
) : Parcelable
