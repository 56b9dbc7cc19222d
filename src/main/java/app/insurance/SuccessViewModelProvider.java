/*
 * Adapts SuccessViewModelFactory to the FragmentState interface, so create forwards its
 * SavedStateHandle to createViewModel. provide wraps one new adapter in InstanceFactory, giving a
 * Provider that returns that same adapter object each time.
 */
package app.insurance;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.success.SuccessViewModel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import fragmentviewmodel.FragmentState;

public final class SuccessViewModelProvider implements FragmentState {

	private final SuccessViewModelFactory factory;

	SuccessViewModelProvider (SuccessViewModelFactory factory)    {
		this.factory = factory;
	}

	@Override
	public SuccessViewModel create(SavedStateHandle stateHandle) {
		return factory.createViewModel(stateHandle);
	}

	public static Provider provide(SuccessViewModelFactory factory) {
		return InstanceFactory.create(new SuccessViewModelProvider(factory));
	}
}
