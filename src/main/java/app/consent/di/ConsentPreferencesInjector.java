/*
 * Assigns a ConsentPreferencesStateMapper directly to a fragment's field through one static method
 * and keeps no state.
 */
package app.consent.di;

import com.teldevo.feature.consent.preferences.ConsentPreferencesFragment;
import com.teldevo.feature.consent.preferences.ConsentPreferencesStateMapper;

public abstract class ConsentPreferencesInjector {

    public static void injectPreferences(ConsentPreferencesFragment fragment, ConsentPreferencesStateMapper consentPreferencesStateMapper) {
        fragment.consentPreferencesStateMapper = consentPreferencesStateMapper;
    }

}
