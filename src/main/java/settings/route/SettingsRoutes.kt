/*
 * Gives callers one method per settings screen, each returning a Route. The IndependentModeArgs
 * value acts as the factory for the consent route. The IntentFactory is passed to SurveyRoute for
 * the account deletion screen.
 */
package settings.route

import app.args.IndependentModeArgs
import app.base2.Route
import app.config2.IntentFactory
import app.notifysettings.NotificationSettingsOpener
import app.profile.currency.CurrencySettingsKClass
import di.survey.SurveyRoute
import profile.appearance.AppearanceSettingsViewModelKey
import profile.language.LanguageViewModelKey
import profile.settings.country.CountrySettingsViewModelClassHolder

/**
 * Each method builds a new route per call; only the consent and delete-account routes use constructor
 * values.
 */
class SettingsRoutes(
    private val openConsentPreferencesRouteFactory: IndependentModeArgs,
    private val fragmentHolderActivityIntentFactory: IntentFactory
) {
    fun appearanceRoute(): Route =
        AppearanceSettingsViewModelKey()

    /**
     * The route is created with Arguments wrapping true.
     */
    fun consentPreferencesRoute(): Route =
        openConsentPreferencesRouteFactory.create(
            IndependentModeArgs.Arguments(true)
        )

    fun currencyRoute(): Route =
        CurrencySettingsKClass()

    fun languageRoute(): Route =
        LanguageViewModelKey()

    fun countryRoute(): Route =
        CountrySettingsViewModelClassHolder()

    fun notificationSettingsRoute(): Route =
        NotificationSettingsOpener()

    /**
     * This is the only route here that receives the IntentFactory.
     */
    fun deleteAccountRoute(): Route = SurveyRoute(fragmentHolderActivityIntentFactory)
}
