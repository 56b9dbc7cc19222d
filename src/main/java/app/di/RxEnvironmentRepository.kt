/*
 * Exposes the environment's language, currency and country lists as RxJava Singles. Each rxSingle
 * runs its block only when subscribed, so every subscription fetches the environment anew and maps
 * the entries to app.format models. Locales become strings and markets become their ids. Any
 * exception thrown by the provider or loader reaches the subscriber as an error.
 */
package app.di

import app.format.Country
import app.format.Currency
import app.format.Language
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class RxEnvironmentRepository(
    private val environmentProvider: EnvironmentProvider
) : SingleSource2 {

    override fun loadLanguages(): Single<List<Language>> = rxSingle {
        val env = environmentProvider.requireEnvironment()
        env.loadLanguages().map {
            Language(label = it.label, locale = it.locale.toString())
        }
    }

    override fun loadCurrencies(): Single<List<Currency>> = rxSingle {
        val env = environmentProvider.requireEnvironment()
        env.loadCurrencies().map {
            Currency(label = it.label, currency = it.code)
        }
    }

    override fun loadCountries(): Single<List<Country>> = rxSingle {
        val env = environmentProvider.requireEnvironment()
        env.loadCountries().map {
            Country(
                label = it.label,
                locale = it.locale.toString(),
                domain = it.domain,
                market = it.market.id
            )
        }
    }
}
