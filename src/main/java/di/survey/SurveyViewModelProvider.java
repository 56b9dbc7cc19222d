package di.survey;

import dagger.internal.DoubleCheck;
import injection.InstanceProvider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.profile.settings.deleteaccount.survey.DeleteAccountSurveyViewModel;

import fragmentviewmodel.ViewModelFactory;

/**
 * Adapts the survey factory to ViewModelFactory and passes the saved state handle through
 * unchanged.
 */
public final class SurveyViewModelProvider implements ViewModelFactory {
    private final SurveyViewModelFactory factory;

    SurveyViewModelProvider(SurveyViewModelFactory factory) {
        this.factory = factory;
    }

    public static InstanceProvider createProvider(SurveyViewModelFactory factory) {
        return DoubleCheck.of(new SurveyViewModelProvider(factory));
    }

    @Override
    public DeleteAccountSurveyViewModel create(SavedStateHandle handle) {
        // Builds a new view model on every call.
        return factory.createViewModel(handle);
    }
}
