/*
 * Builds a SessionController in one of two ways: fetchSettings has an EnvironmentRepository build
 * the environment, while loadCachedSettings rebuilds it from settings stored under the "settings"
 * cache key. Every dependency comes from a provider lambda that is invoked once per call, so each
 * call gets its own instances. The same instances are handed to both the environment builder and
 * the controller. Both paths read user overrides from a ValueHolder and let them win over the
 * constructor values. Both also work out the active long-tail AB value names with set arithmetic.
 * cacheProvider is the only provider that can be replaced from outside.
 */
package app.environment2

import app.cookies.ItemSelector
import app.cookies.PowerUserCookieFactory
import app.data2.AuthToken
import app.data2.Client
import app.data2.Locale2
import app.data2.UrlString
import app.data2.UserAgent
import app.data2.createUserAgent
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import app.json.of
import app.provider.holder.ConfigHolder
import app.provider.holder.ValueHolder
import app.settings.Currency
import app.settings.CountryFetcherImpl
import app.settings.CurrencyFetcherImpl
import app.settings.Language
import app.settings.LanguageSettingsFetcher
import app.settings.SuspendingLoader
import app.settings.SuspendingReader
import app.settings.SuspendingRequestHandler
import app.settings.SuspendingWriter
import app.settings.toSettings
import session2.DatabaseJsonCache
import session2.ItemLoader

/**
 * The nullable constructor values are defaults that non-null user overrides replace; deviceLocale
 * only feeds the region resolver.
 */
internal class SettingsRepository(
    private val client: Client,
    private val longTailAbValueNames: Set<String>,
    private val extraAbValueNames: Set<String>?,
    private val baseUrl: UrlString,
    private val fallbackLocale: Locale2?,
    private val language: Language?,
    private val currency: Currency?,
    private val authToken: AuthToken?,
    private val deviceLocale: Locale2,
) {

    /**
     * Builds a new UserAgent from the client on every call rather than caching one.
     */
    private var userAgentProvider: () -> UserAgent = { UserAgent.createUserAgent(client) }

    /**
     * Public so the cache can be replaced. requestHandlerProvider calls this lambda, so a replacement also
     * reaches the request handler.
     */
    var cacheProvider: () -> ItemLoader = {
        val database = DatabaseHolder(DatabaseProvider.getDriver()).database
        DatabaseJsonCache(database)
    }

    /**
     * Calls cacheProvider each time it runs, so the request handler wraps whatever cache lambda is
     * current when fetchSettings or loadCachedSettings runs.
     */
    private var requestHandlerProvider: () -> SuspendingRequestHandler = {
        ExtendedEnvironmentApi(client, CacheSettingsRepository(cacheProvider()))
    }

    private var countryFetcherProvider: () -> SuspendingLoader = { CountryFetcherImpl() }
    private var countrySettingsFetcherProvider: () -> SuspendingWriter = { LanguageSettingsFetcher() }
    private var currencyFetcherProvider: () -> SuspendingReader = { CurrencyFetcherImpl() }
    private var stringPredicateProvider: () -> StringPredicate = { RecaptchaPageDetector() }
    private var cookieFactoryProvider: () -> ItemSelector = { PowerUserCookieFactory(client.powerUserId) }

    /**
     * A new OkHttp engine per call; it is shared by the environment builder and the returned
     * controller.
     */
    private var sessionProvider: () -> HttpClientEngine = { OkHttp.create() }

    /**
     * Only isFromEu() is read from this resolver in loadCachedSettings; fetchSettings hands the
     * whole resolver to EnvironmentRepository.
     */
    private var regionResolverProvider: () -> DeviceRegionResolver = { DeviceRegionResolver(deviceLocale) }
    private var overridesProvider: () -> ValueHolder = { ConfigHolder() }

    /**
     * Runs every provider up front, then builds the environment and wraps it with the same
     * handler, cookie factory and engine instances.
     */
    suspend fun fetchSettings(): SessionController {
        // This local shadows the provider property and holds the ValueHolder produced by calling
        // it.
        val overridesProvider = overridesProvider()
        val userAgent: UserAgent = userAgentProvider()
        val requestHandler: SuspendingRequestHandler = requestHandlerProvider()
        val countryFetcher: SuspendingLoader = countryFetcherProvider()
        val countrySettingsFetcher: SuspendingWriter = countrySettingsFetcherProvider()
        val currencyFetcher: SuspendingReader = currencyFetcherProvider()
        val stringPredicate: StringPredicate = stringPredicateProvider()
        val cookieFactory: ItemSelector = cookieFactoryProvider()
        val session: HttpClientEngine = sessionProvider()

        // May be null, so each override lookup below falls back with ?:.
        val userOverrides = overridesProvider.get()
        // Example: override names {a}, extra {b, c} and constructor long-tail names {c} give {a,
        // b}; names in the long-tail set are always removed.
        val effectiveLongTailAbValueNames =
            (userOverrides?.activeLongTailAbValueNames ?: emptySet()) +
                (extraAbValueNames ?: emptySet()) -
                longTailAbValueNames

        // Arguments are positional; base URL, language, currency and auth token each take the
        // override first. For example, a null override language with a constructor language set
        // uses the constructor one.
        val environmentRepository = EnvironmentRepository(
            userOverrides?.baseUrl ?: baseUrl,
            userAgent,
            fallbackLocale,
            userOverrides?.language ?: language,
            userOverrides?.currency ?: currency,
            longTailAbValueNames,
            effectiveLongTailAbValueNames,
            userOverrides?.authToken ?: authToken,
            requestHandler,
            cookieFactory,
            session,
            regionResolverProvider()
        )
        val environment = environmentRepository.buildEnvironment()
        return SessionController(
            environment,
            overridesProvider,
            requestHandler,
            countryFetcher,
            countrySettingsFetcher,
            currencyFetcher,
            stringPredicate,
            cookieFactory,
            session
        )
    }

    /**
     * Returns null when nothing is cached under "settings". Only the overrides and cache providers
     * have run by then.
     */
    fun loadCachedSettings(): SearchStateMachine? {
        val configs = overridesProvider()
        // With the default lambda, this is a different ItemLoader from the one that
        // requestHandlerProvider builds below.
        val inMemoryCache = cacheProvider()
        // The entry's JSON is read under "cache:settings" and converted with toSettings.
        val settings = inMemoryCache.load("settings")?.let {
            it.json.of("cache:settings").toSettings()
        } ?: return null
        val userAgent: UserAgent = userAgentProvider()
        val requestHandler: SuspendingRequestHandler = requestHandlerProvider()
        val countryFetcher: SuspendingLoader = countryFetcherProvider()
        val countrySettingsFetcher: SuspendingWriter = countrySettingsFetcherProvider()
        val currencyFetcher: SuspendingReader = currencyFetcherProvider()
        val stringPredicate: StringPredicate = stringPredicateProvider()
        val cookieFactory = cookieFactoryProvider()
        val session = sessionProvider()

        val userOverrides = configs?.get()
        // Shadows the constructor property. Cached names {x,y,z} intersected with the property's
        // {y} give {y}.
        val longTailAbValueNames = settings.abValues.values.map {
            it.name
        }.toSet() intersect longTailAbValueNames

        // Same arithmetic as fetchSettings, but with the cached intersection: overrides {a}, extra
        // {b} and intersection {b} give {a}.
        val overridesLongTailAbValueNames = (userOverrides?.activeLongTailAbValueNames ?: emptySet()) +
            (extraAbValueNames ?: emptySet()) - longTailAbValueNames

        // Long-tail AB values are dropped unless the overrides activate them
        val filteredAbValues = settings.abValues.values.filterNot { result ->
            result.name in longTailAbValueNames && result.name !in overridesLongTailAbValueNames
        }.toSet()
        // Precedence is override, then constructor value, then the cached value; a null override
        // and a null constructor currency keep the cached currency.
        val countrySettings = settings.copy(
            language = userOverrides?.language
                ?: language
                ?: settings.language,
            currency = userOverrides?.currency
                ?: currency
                ?: settings.currency
        )
        // Built directly from cached data, without EnvironmentRepository; the EU flag is computed
        // from the device locale on each load.
        val environment = Environment(
            userAgent,
            countrySettings,
            filteredAbValues,
            longTailAbValueNames,
            userOverrides?.authToken ?: authToken,
            regionResolverProvider().isFromEu()
        )
        // Receives the ValueHolder itself, not the userOverrides value read from it.
        return SessionController(
            environment,
            configs,
            requestHandler,
            countryFetcher,
            countrySettingsFetcher,
            currencyFetcher,
            stringPredicate,
            cookieFactory,
            session
        )
    }
}
