package app.environment2

import app.settings.Language

/**
 * Returns a copy of the environment whose settings carry the given language. No other field
 * changes and no check is made.
 */
class SetLanguageCommand(private val language: Language) : StateReducer {
    override suspend fun reduce(environment: Environment): Environment {
        val settings = environment.settings.copy(language = language)
        return environment.copy(settings = settings)
    }
}
