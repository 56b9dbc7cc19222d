/*
 * Holds a rating's allowed maximum and the chosen value, which stays null until rated.
 */
package csat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CsatRating(
    val maxCount: Int,
    val value: Int?
): Parcelable
