package app.di

import app.environment2.EnvironmentChangedEvent
import app.environment2.EnvironmentDiff

/**
 * Saves the language of the new environment to the storage when the language has changed
 * @param [storage] storage the language is saved to
 * */
class LanguageChangeSaver (
    private val storage: RegionPreferences
) : RequestListener {


    /**
     * Saves the new language when the environment's language has changed
     */
    override fun onRequest(environmentChangedEvent: EnvironmentChangedEvent) {
        when {
            // Other changed fields are ignored. The language is stored as the locale's string
            // form, e.g. "de_DE".
            environmentChangedEvent.diff.changedFields.contains(EnvironmentDiff.ChangedField.LANGUAGE) ->
                environmentChangedEvent.diff.newEnvironment.settings.language.let { newLanguage ->
                    storage.language = newLanguage.locale.toString()
                }
        }
    }
}
