/*
 * Field injection for PaymentMethodFragment: injectPaymentMethod writes the given formatter into
 * the fragment's paymentMethodScreenStateFormatter field, replacing any previous value.
 */
package app.feature.payment;

import com.teldevo.feature.insurance.paymentmethod.PaymentMethodFragment;
import com.teldevo.feature.insurance.paymentmethod.PaymentMethodScreenStateFormatter;

public abstract class PaymentMethodInjector {

    public static void injectPaymentMethod(
            PaymentMethodFragment fragment, PaymentMethodScreenStateFormatter paymentMethodScreenStateFormatter) {
        fragment.paymentMethodScreenStateFormatter = paymentMethodScreenStateFormatter;
    }
}
