/*
 * Sealed Parcelable root of the offer detail aggregates that DetailsAggregateFactory builds.
 */
package app.offer.html

import android.os.Parcelable

sealed class DetailsAggregateBase : Parcelable
