package app.offer.units

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One unit of a multi-unit offer, known by its id.
 */
@Parcelize
data class OfferUnit(val id: String) : Parcelable
