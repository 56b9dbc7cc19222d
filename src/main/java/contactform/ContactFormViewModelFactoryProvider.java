package contactform;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import fragmentviewmodel.ViewModelFactory;

/**
 * Adapts the component to ViewModelFactory. Each create(handle) builds a new ContactFormViewModel
 * for that SavedStateHandle.
 */
public final class ContactFormViewModelFactoryProvider implements ViewModelFactory {
	
	private final ContactFormViewModelComponent viewModel;
	
	ContactFormViewModelFactoryProvider(ContactFormViewModelComponent viewModel) {
		this.viewModel = viewModel;
	}
	
	/**
	 * This overload takes the component and the instance one takes a SavedStateHandle, so the
	 * argument type picks which is called.
	 */
	public static f_2 create(ContactFormViewModelComponent viewModel) {
		return d_2.a(new ContactFormViewModelFactoryProvider(viewModel));
	}
	
	@Override
	public ContactFormViewModel create(SavedStateHandle handle) {
		return viewModel.get(handle);
	}
}
