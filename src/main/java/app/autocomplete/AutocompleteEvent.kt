/*
 * Sealed, parcelable root for autocomplete events, so handlers can match them exhaustively.
 */
package app.autocomplete

import android.os.Parcelable

sealed class AutocompleteEvent : Parcelable
