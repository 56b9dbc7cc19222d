/*
 * The nested Factory builds this component from a SavedStateHandle, and the component then hands
 * out a SearchDataViewModel.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import app.di.orders.SearchDataViewModel;

public interface ViewModelComponent {
    SearchDataViewModel getViewModelFactory();

    public interface Factory {
        ViewModelComponent create(SavedStateHandle savedStateHandle);
    }
}
