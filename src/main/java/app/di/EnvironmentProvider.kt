package app.di

import app.data2.Client
import app.data2.Locale2
import app.data2.UrlString
import app.data2.parseLocale
import app.environment2.SearchStateMachine
import app.environment2.SettingsRepository
import app.errors2.logThrowable
import app.logging3.LogConfig
import app.logging3.LogLevel
import com.teldevo.environment.EnvironmentErrorCategory
import com.teldevo.sdk.model.error.ModelError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Locale

/**
 * The class is responsible for providing Searcher SDK environment and its refresh if necessary.
 */
class EnvironmentProvider (
    private val localConfig: AppConfig,
    private val sdkLogger: LogRouter,
    private val localSettingsStorage: RegionPreferences,
    private val powerUserIdProvider: PowerUserValue,
    private val abTestsPreferences: AbTestsPreferences,
    private val abTestValues: AbTestValues,
    private val userSession: UserSession
) {

    /**
     * With replay = 1 a new collector gets the latest environment at once, and DROP_OLDEST means
     * tryEmit never fails. That is what lets the non-suspending init publish.
     */
    private val _environmentFlow = MutableSharedFlow<SearchStateMachine>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val environmentFlow: Flow<SearchStateMachine> = _environmentFlow

    /**
     * Read once at construction, so a later change of the device locale is not reflected in
     * requests.
     */
    private val locale: Locale = Locale.getDefault()

    var environment: SearchStateMachine? = null
        private set

    init {
        // Installed before the first SDK call so that loading the cached settings is already
        // logged.
        LogConfig.current = LogConfig(LogLevel.VERBOSE, sdkLogger)
        // The cached settings are loaded synchronously, so an environment can exist before any
        // remote fetch. On a ModelError it is only logged and the environment stays null.
        try {
            setEnvironment(requestParams().loadCachedSettings())
        } catch (e: ModelError) {
            logThrowable(e, EnvironmentErrorCategory.sdk)
        }
    }

    private fun requestParams(): SettingsRepository {
        val country = localSettingsStorage.country
        // the device locale is only sent when no supported country is stored
        val fallbackLocale = if (country != null && localConfig.supportsLocale(country)) {
            null
        } else {
            Locale2.parseLocale(locale.toString())
        }
        return SettingsRepository(
            Client(
                localConfig.sdkClientName,
                localConfig.sdkCampaignId,
                powerUserIdProvider
            ),
            abTestValues.all().map { it.key }.toSet(),
            abTestsPreferences.activatedAbTest,
            UrlString(localConfig.getLocalizedUrl(country ?: locale.toString())),
            fallbackLocale,
            SessionMapper.toLanguage(localSettingsStorage.language),
            SessionMapper.toCurrency(localSettingsStorage.currency),
            SessionMapper.toAuthToken(userSession.getToken()),
            Locale2(locale.language, locale.country)
        )
    }

    /**
     * A null result is ignored, so the previous environment and the last emitted value stay in
     * place.
     */
    private fun setEnvironment(newEnvironment: SearchStateMachine?) {
        newEnvironment?.let {
            environment = it
            _environmentFlow.tryEmit(it)
        }
    }

    /**
     * Sets the environment after it is retrieved successfully from a remote resource
     *
     * @throws ModelError, that can be caused e.g. by network issues. In case of network issues,
     * environment isn't set
     */
    suspend fun refreshEnvironment() {
        // The parameters are rebuilt on every refresh, so the currently stored country, language
        // and currency are sent.
        setEnvironment(requestParams().fetchSettings())
    }

    /**
     * Returns a [SearchStateMachine] instance.
     *
     * @return [SearchStateMachine] instance
     * @throws IllegalStateException in case the environment is not set yet
     */
    @Throws(IllegalStateException::class)
    fun requireEnvironment(): SearchStateMachine {
        return environment ?: throw IllegalStateException("Environment is not initialized")
    }
}
