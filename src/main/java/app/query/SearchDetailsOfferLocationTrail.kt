/*
 * The trail built by parseLocationTrail. offer, search and details are non-null, while each level
 * may be null.
 */
package app.query

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDetailsOfferLocationTrail(
    val offer: String,
    val search: String,
    val details: String,
    val level1: String?,
    val level2: String?,
    val level3: String?,
    val level4: String?,
    val level5: String?,
    val level6: String?,
) : Parcelable
