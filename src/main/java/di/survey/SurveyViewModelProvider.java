/*
 * Adapts SurveyViewModelFactory to FragmentState. createProvider wraps a single adapter in a
 * Dagger InstanceFactory that always hands back that adapter, and each create call asks the
 * factory for a new DeleteAccountSurveyViewModel built from the given SavedStateHandle.
 */
package di.survey;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.profile.settings.deleteaccount.survey.DeleteAccountSurveyViewModel;

import fragmentviewmodel.FragmentState;

public final class SurveyViewModelProvider implements FragmentState {
    private final SurveyViewModelFactory factory;

    SurveyViewModelProvider(SurveyViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider createProvider(SurveyViewModelFactory factory) {
        return InstanceFactory.create(new SurveyViewModelProvider(factory));
    }

    @Override
    public DeleteAccountSurveyViewModel create(SavedStateHandle handle) {
        return factory.createViewModel(handle);
    }
}
