package app.environment2

import app.settings.Currency

/**
 * Returns a copy of the environment whose settings carry the given currency. No other field
 * changes and no check is made.
 */
class SetCurrencyCommand(private val currency: Currency) : StateReducer {
    override suspend fun reduce(environment: Environment): Environment {
        val settings = environment.settings.copy(currency = currency)
        return environment.copy(settings = settings)
    }
}
