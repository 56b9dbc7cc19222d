/*
 * Sets the paymentErrorSheetStateMapper field of a PaymentErrorSheetFragment to the given mapper,
 * such as one made by PaymentErrorPresenterFactory; a null argument is stored unchanged.
 */
package di.payment;

import com.teldevo.feature.checkout.error.PaymentErrorSheetFragment;
import com.teldevo.feature.checkout.error.PaymentErrorSheetStateMapper;

public abstract class PaymentErrorSheetInjector {
    public static void injectPaymentErrorSheet(PaymentErrorSheetFragment instance, PaymentErrorSheetStateMapper paymentErrorSheetStateMapper) {
        instance.paymentErrorSheetStateMapper = paymentErrorSheetStateMapper;
    }
}
