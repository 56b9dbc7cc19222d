/*
 * Parcelable holder for a survey id and three integer settings.
 */
package csat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CsatConfig(
    val csatId: String,
    val csatRatingMax: Int,
    val csatRatingMinForInfluence: Int,
    val csatSilentDayCount: Int,
) : Parcelable
