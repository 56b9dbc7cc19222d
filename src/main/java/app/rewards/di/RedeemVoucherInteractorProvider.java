/*
 * Dagger factory with no dependencies. create always returns one shared factory, while get and
 * newInstance build a new RedeemVoucherStateHelper on every call.
 */
package app.rewards.di;

import dagger.internal.Factory;

import com.teldevo.feature.rewards.redeem.RedeemVoucherStateHelper;

public final class RedeemVoucherInteractorProvider implements Factory {
    @Override
    public RedeemVoucherStateHelper get() {
        return newInstance();
    }

    public static RedeemVoucherInteractorProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static RedeemVoucherStateHelper newInstance() {
        return new RedeemVoucherStateHelper();
    }

    /**
     * Initialized by the JVM on the first create call, which builds the shared instance lazily.
     */
    private static final class SingletonHolder {
        private static final RedeemVoucherInteractorProvider INSTANCE = new RedeemVoucherInteractorProvider();

        private SingletonHolder() {
        }
    }
}
