/*
 * Sealed Parcelable base type, so rule lists passed to CurrencyFormatter can be parceled.
 */
package app.currency

import android.os.Parcelable

sealed class Rule : Parcelable
