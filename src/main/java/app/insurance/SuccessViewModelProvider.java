package app.insurance;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.success.SuccessViewModel;

import Ee.d_2;
import Ee.f_2;

import fragmentviewmodel.ViewModelFactory;

/**
 * Adapts SuccessViewModelFactory to ViewModelFactory so each view model receives its own
 * SavedStateHandle.
 */
public final class SuccessViewModelProvider implements ViewModelFactory {

	private final SuccessViewModelFactory factory;

	SuccessViewModelProvider (SuccessViewModelFactory factory)    {
		this.factory = factory;
	}

	@Override
	public SuccessViewModel create(SavedStateHandle stateHandle) {
		return factory.createViewModel(stateHandle);
	}

	public static f_2 provide(SuccessViewModelFactory factory) {
		return d_2.a(new SuccessViewModelProvider(factory));
	}
}
