/*
 * Sealed Parcelable root, so its subclasses must share this package.
 */
package app.offer.model

import android.os.Parcelable

sealed class ParcelableBase : Parcelable
