/*
 * Sealed parcelable base type for events sent on the repository's event flow.
 */
package offer.sales

import android.os.Parcelable

sealed class OfferEvent: Parcelable
