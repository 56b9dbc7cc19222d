/*
 * Parcelable list of offer units, so @Parcelize can carry it between Android components.
 */
package app.offer.units

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferUnits(val units : List<OfferUnit>) : Parcelable
