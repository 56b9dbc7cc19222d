/*
 * Parcelable base type for checkout outcomes such as payment or error.
 */
package app.order.status

import android.os.Parcelable

sealed class CheckoutResult : Parcelable
