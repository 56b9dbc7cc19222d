/*
 * Sealed Parcelable base for offer-review events, such as OfferReviewsChangedEvent.
 */
package app.booking.option

import android.os.Parcelable

sealed class OfferReviewsEvent : Parcelable
