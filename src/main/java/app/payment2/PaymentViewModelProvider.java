/*
 * Builds PaymentViewModel instances that need injected dependencies plus a SavedStateHandle
 * supplied on each call. createViewModel resolves the basket cache and order-id providers,
 * constructs the view model through newInstance, then injects the tracker through MembersInjector
 * before returning it. The constructor and create only store the three providers.
 */
package app.payment2;

import androidx.lifecycle.SavedStateHandle;

import app.args.OrderIdNav;
import app.checkout2.BasketFacadeCache;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.insurance.payment.PaymentViewModel;

import javax.inject.Provider;

public final class PaymentViewModelProvider {
    /**
     * Raw providers whose values are only checked by the casts in createViewModel.
     */
    private final Provider basketFacadeCacheProvider;
    private final Provider orderIdNavProvider;
    private final Provider trackerProvider;

    public PaymentViewModelProvider(Provider basketFacadeCacheProvider,
                                    Provider orderIdNavProvider,
                                    Provider trackerProvider) {
        this.basketFacadeCacheProvider = basketFacadeCacheProvider;
        this.orderIdNavProvider = orderIdNavProvider;
        this.trackerProvider = trackerProvider;
    }

    public static PaymentViewModelProvider create(Provider basketFacadeCacheProvider,
                                                  Provider orderIdNavProvider,
                                                  Provider trackerProvider) {
        return new PaymentViewModelProvider(
                basketFacadeCacheProvider,
                orderIdNavProvider,
                trackerProvider
        );
    }

    /**
     * Sets only the constructor arguments; a view model built through this method alone has no
     * tracker injected.
     */
    public static PaymentViewModel newInstance(BasketFacadeCache basketFacadeCache,
                                               OrderIdNav orderIdNav,
                                               SavedStateHandle savedStateHandle) {
        return new PaymentViewModel(
                basketFacadeCache,
                orderIdNav,
                savedStateHandle
        );
    }

    /**
     * The handle comes from the caller rather than from a provider, because it belongs to the
     * specific screen instance being created.
     */
    public PaymentViewModel createViewModel(SavedStateHandle savedStateHandle) {
        PaymentViewModel instance =
                newInstance(
                        (BasketFacadeCache) basketFacadeCacheProvider.get(),
                        (OrderIdNav) orderIdNavProvider.get(),
                        savedStateHandle
                );
        // Injection happens after construction, so the constructor cannot use the tracker. The
        // tracker provider is resolved last, after the other two.
        MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
        return instance;
    }
}
