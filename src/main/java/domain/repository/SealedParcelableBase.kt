/*
 * Declares an empty sealed root type that is Parcelable.
 */
package domain.repository

import android.os.Parcelable

sealed class SealedParcelableBase : Parcelable
