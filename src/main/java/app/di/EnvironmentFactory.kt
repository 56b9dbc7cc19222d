/*
 * Groups factory functions for environment objects in a companion object, so they are called on
 * the class without an instance. The click ID generator reads its lengths from the current
 * environment's settings, so the provider must already hold an environment. The change notifier
 * receives the country, currency, language and A/B test savers as one list of RequestListener,
 * together with the provider, the region storage and the coroutine scope.
 */
package app.di

import app.coroutine.HtgCoroutineScope
import app.environment2.ClickIdGenerator

abstract class EnvironmentFactory {

    companion object {

        /**
         * requireEnvironment throws IllegalStateException if no environment has been loaded yet,
         * so this call fails in that case.
         */
        fun createEnvironmentInfo(environmentProvider: EnvironmentProvider)
            = ClickIdGenerator(environmentProvider.requireEnvironment().state.settings.clickIdLengths)

        /**
         * Wraps every FeatureFlag constant, in declaration order.
         */
        fun createAllTypes() = AbTestValues(FeatureFlag.values().asList())

        fun createEnvironmentRepository(
            environmentProvider: EnvironmentProvider,
            scope: HtgCoroutineScope,
            storage: RegionPreferences,
            abTestsEnvironmentChangeSaver: AbTestsEnvironmentListener,
            countryEnvironmentChangeSaver: CountrySaver,
            currencyEnvironmentChangeSaver: CurrencySaver,
            languageEnvironmentChangeSaver: LanguageChangeSaver
        ): EnvironmentChangeNotifier {
            // Typed as RequestListener so the notifier can treat the four savers in the same way.
            val changedEventListeners = listOf<RequestListener>(
                abTestsEnvironmentChangeSaver,
                countryEnvironmentChangeSaver,
                currencyEnvironmentChangeSaver,
                languageEnvironmentChangeSaver
            )

            return EnvironmentChangeNotifier(environmentProvider, changedEventListeners, storage, scope)
        }

    }
}
