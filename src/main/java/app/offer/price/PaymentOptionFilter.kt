package app.offer.price

import com.teldevo.shared.common.model.PaymentInfo

/**
 * Utility for filtering out applePay from a list of payment options.
 */
class PaymentOptionFilter {

    /**
     * Filters out all the applePay items of the list of payment options. Options without a value are dropped too.
     */
    fun filterOutApplePay(options: List<PaymentInfo.Option>): List<PaymentInfo.Option> {
        // The match ignores case, since "applePay" is lowercased too. A null value gives null
        // rather than false, so that option is dropped.
        return options.filter { it.value?.lowercase()?.contains("applePay".lowercase()) == false }
    }

    companion object
}
