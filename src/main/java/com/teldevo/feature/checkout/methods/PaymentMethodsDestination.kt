/*
 * Defines a navigation request for the payment methods screen that carries a result key and
 * parcelable arguments, and lets a fragment register a callback for that key's result.
 */
package com.teldevo.feature.checkout.methods

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

import payment.methods.nav.ResultKey

import search.result.ResultRequest
import search.result.registerResultListener

class PaymentMethodsDestination(
    override val resultKey: ResultKey,
    override val args: Arguments
) : ResultRequest() {

    companion object {
        fun showForResult(fragment: Fragment, resultKey: ResultKey, callback: (Any?) -> Unit) {
            // Passes the fragment, key and callback unchanged to registerResultListener, with the
            // companion as receiver.
            this.registerResultListener(fragment, resultKey, callback)
        }
    }

    /**
     * Parcelize generates the Parcelable implementation, so these arguments can be stored in a
     * Bundle.
     */
    @Parcelize
    data class Arguments(
        val isCheckoutFormValid: Boolean
    ) : Parcelable
}
