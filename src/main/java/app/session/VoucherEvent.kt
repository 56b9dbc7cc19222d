/*
 * Sealed Parcelable base extended by ExternalVoucherChangeEvent and other same-package voucher
 * events.
 */
package app.session

import android.os.Parcelable

sealed class VoucherEvent : Parcelable
