/*
 * Static helpers that assign dependencies straight into two fields of a PaymentFragment.
 */
package app.payment2;

import com.teldevo.feature.insurance.payment.PaymentFragment;
import com.teldevo.feature.insurance.payment.PaymentScreenStateFormatter;

public abstract class PaymentFragmentInjector {

    public static void injectPaymentDependency(PaymentFragment fragment, PaymentUrlInterceptor paymentDependency) {
        // The PaymentUrlInterceptor is stored in the field named
        // basketCheckoutSuccessTrackingCommand, so trace its use through that field name.
        fragment.basketCheckoutSuccessTrackingCommand = paymentDependency;
    }

    public static void injectScreenStateFormatter(PaymentFragment fragment, PaymentScreenStateFormatter paymentScreenStateFormatter) {
        fragment.paymentScreenStateFormatter = paymentScreenStateFormatter;
    }
}
