/*
 * Adapts OrderViewModelFactory to FragmentState: create forwards the SavedStateHandle to
 * obtainViewModel, building a new OrderViewModel per call, and provideFactory wraps a new adapter
 * in an InstanceFactory that returns that adapter on every get.
 */
package app.order.di;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.ui.screens.order.OrderViewModel;

import fragmentviewmodel.FragmentState;

public final class OrderViewModelProvider implements FragmentState {

    private final OrderViewModelFactory factory;

    /**
     * Package-private; provideFactory is the way to get one from other packages.
     */
    OrderViewModelProvider(OrderViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider provideFactory(OrderViewModelFactory factory) {
        return InstanceFactory.create(new OrderViewModelProvider(factory));
    }

    @Override
    public OrderViewModel create(SavedStateHandle stateHandle) {
        return factory.obtainViewModel(stateHandle);
    }
}
