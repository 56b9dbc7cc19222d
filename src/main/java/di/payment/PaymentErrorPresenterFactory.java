package di.payment;

import dagger.internal.Factory;

public final class PaymentErrorPresenterFactory implements Factory {

    public static PaymentErrorPresenterFactory getInstance() {
        // Always returns the same shared factory.
        return InstanceHolder.instance();
    }

    public static ErrorSheetFactory createPresenter() {
        return new ErrorSheetFactory();
    }

    @Override
    public ErrorSheetFactory get() {
        // Returns a new ErrorSheetFactory on every call.
        return createPresenter();
    }

    /**
     * The holder is initialized on first use, and the JVM runs that initialization once, even
     * across threads.
     */
    private static abstract class InstanceHolder {
        private static final PaymentErrorPresenterFactory INSTANCE = new PaymentErrorPresenterFactory();

        static PaymentErrorPresenterFactory instance() {
            return INSTANCE;
        }
    }
}
