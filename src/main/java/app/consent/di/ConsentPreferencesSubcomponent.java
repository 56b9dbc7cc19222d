/*
 * Declares a Dagger Android injector for ConsentPreferencesFragment, with a nested Builder acting
 * as its injector factory.
 */
package app.consent.di;

import com.teldevo.feature.consent.preferences.ConsentPreferencesFragment;

import dagger.android.AndroidInjector;

public interface ConsentPreferencesSubcomponent extends AndroidInjector<ConsentPreferencesFragment> {
    interface Builder extends AndroidInjector.Factory<ConsentPreferencesFragment> {
    }
}
