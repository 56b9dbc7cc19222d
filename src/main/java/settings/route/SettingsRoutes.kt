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
 * Each method builds a new route per call; only the consent and host routes use constructor
 * values.
 */
class SettingsRoutes(
    private val openConsentPreferencesRouteFactory: IndependentModeArgs,
    private val fragmentHolderActivityIntentFactory: IntentFactory
) {
    fun defaultRoute(): Route =
        AppearanceSettingsViewModelKey()

    /**
     * The argument is fixed at true, so callers cannot pass another value through this method.
     */
    fun consentPreferencesRoute(): Route =
        openConsentPreferencesRouteFactory.create(
            IndependentModeArgs.Arguments(true)
        )

    fun optionRoute(): Route =
        CurrencySettingsKClass()

    fun detailRoute(): Route =
        LanguageViewModelKey()

    fun summaryRoute(): Route =
        CountrySettingsViewModelClassHolder()

    fun helpRoute(): Route =
        NotificationSettingsOpener()

    fun hostRoute(): Route = SurveyRoute(fragmentHolderActivityIntentFactory)
}
