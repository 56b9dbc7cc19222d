/*
 * Exposes a ContactFormViewModelComponent as a FragmentState so callers can request view models
 * with only a SavedStateHandle; the static create wraps a single adapter in an InstanceFactory.
 */
package contactform;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.FragmentState;

/**
 * Adapts the component to FragmentState. Each create(handle) builds a new ContactFormViewModel
 * for that SavedStateHandle.
 */
public final class ContactFormViewModelFactoryProvider implements FragmentState {
	
	private final ContactFormViewModelComponent viewModel;
	
	/**
	 * Package-private, so outside code obtains the adapter only through the static create, already
	 * wrapped in a Provider.
	 */
	ContactFormViewModelFactoryProvider(ContactFormViewModelComponent viewModel) {
		this.viewModel = viewModel;
	}
	
	/**
	 * The Provider hands out the same adapter on every get. View models are made later, one per
	 * create(handle) call.
	 */
	public static Provider create(ContactFormViewModelComponent viewModel) {
		return InstanceFactory.create(new ContactFormViewModelFactoryProvider(viewModel));
	}
	
	@Override
	public ContactFormViewModel create(SavedStateHandle handle) {
		return viewModel.get(handle);
	}
}
