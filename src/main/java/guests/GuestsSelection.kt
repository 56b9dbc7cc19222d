/*
 * Sealed Parcelable supertype shared by GuestsSingleSelection and GuestsMultiSelection.
 */
package guests

import android.os.Parcelable

sealed class GuestsSelection : Parcelable
