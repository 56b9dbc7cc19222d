package di.survey;

import dagger.android.AndroidInjector;

/**
 * Dagger Android injector with a nested factory type, adding no members of its own.
 */
public interface SurveyBindings extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
