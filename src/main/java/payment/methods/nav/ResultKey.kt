package payment.methods.nav

import search.result.ResultRequest

/**
 * Names the channel on which the payment methods screen delivers its result to the screen that
 * opened it.
 */
enum class ResultKey(override val value: String) : ResultRequest.ResultKey {
    CHECKOUT("payment_methods_to_checkout_result_key")
}
