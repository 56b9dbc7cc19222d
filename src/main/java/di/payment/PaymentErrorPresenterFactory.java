/*
 * Dagger factory for PaymentErrorSheetStateMapper. The factory itself is a singleton kept in
 * InstanceHolder, while createPresenter and get build mappers without caching any of them.
 */
package di.payment;

import dagger.internal.Factory;

import com.teldevo.feature.checkout.error.PaymentErrorSheetStateMapper;

public final class PaymentErrorPresenterFactory implements Factory {

    public static PaymentErrorPresenterFactory getInstance() {
        return InstanceHolder.instance();
    }

    public static PaymentErrorSheetStateMapper createPresenter() {
        return new PaymentErrorSheetStateMapper();
    }

    @Override
    public PaymentErrorSheetStateMapper get() {
        // Returns a new PaymentErrorSheetStateMapper on every call.
        return createPresenter();
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the shared factory is
     * created then and only once.
     */
    private static abstract class InstanceHolder {
        private static final PaymentErrorPresenterFactory INSTANCE = new PaymentErrorPresenterFactory();

        static PaymentErrorPresenterFactory instance() {
            return INSTANCE;
        }
    }
}
