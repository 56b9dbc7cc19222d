/*
 * Declares a sealed Parcelable base whose subclasses must share this module and package.
 */
package app.listing

import android.os.Parcelable

sealed class ParcelableSealedBase : Parcelable
