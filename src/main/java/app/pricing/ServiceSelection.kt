/*
 * Sealed Parcelable parent of the selection kinds in this package, so a when over it can be
 * exhaustive.
 */
package app.pricing

import android.os.Parcelable

sealed class ServiceSelection : Parcelable
