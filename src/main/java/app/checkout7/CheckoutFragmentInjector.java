/*
 * Sets the fragment's screenStateFormatter field to the given CheckoutScreenStateMapper, replacing
 * any earlier value, null included.
 */
package app.checkout7;

import com.teldevo.feature.insurance.checkout.CheckoutFragment;
import com.teldevo.feature.insurance.checkout.CheckoutScreenStateMapper;

public abstract class CheckoutFragmentInjector {
    public static void injectScreenStateFormatter(CheckoutFragment instance, CheckoutScreenStateMapper screenStateFormatter) {
        instance.screenStateFormatter = screenStateFormatter;
    }
}
