/*
 * SessionController queues settings changes as commands in an atomically swapped command list and
 * applies them only when refreshEnvironment reduces the current Environment with that list. The
 * result goes through applyEnvironmentAsync, which writes a derived EnvironmentConfig to the
 * repository, swaps the environment reference and emits a diff on the shared flow. The controller
 * also gives the session its request settings through getConfigSnapshot and turns matching
 * ModelErrors into flow events. lastMutex keeps refreshes and the invalid-JSON branch apart, and
 * mutex serializes the apply step.
 */
package app.environment2

import kotlinx.coroutines.NonCancellable
import app.cookies.EnvironmentHttpCookieFactoryInput
import app.cookies.ItemSelector
import app.data2.AuthToken
import app.environment3.EnvironmentSessionInput
import app.environment3.ReportingSession
import app.environment3.SessionErrorHandler
import app.environment3.SessionSource
import app.provider.holder.EnvironmentConfig
import app.provider.holder.ValueHolder
import app.settings.Country
import app.settings.Currency
import app.settings.Language
import app.settings.SuspendingLoader
import app.settings.SuspendingReader
import app.settings.SuspendingRequestHandler
import app.settings.SuspendingWriter
import com.teldevo.sdk.model.error.ModelError
import io.ktor.client.engine.HttpClientEngine
import network.ComponentHolderA
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import responses.ModelErrorType
import responses.matchesSessionError

internal class SessionController(
    environment: Environment,
    private val repository: ValueHolder,
    private val settingsApi: SuspendingRequestHandler,
    private val countryApi: SuspendingLoader,
    private val languageApi: SuspendingWriter,
    private val currencyApi: SuspendingReader,
    private var htmlValidator: StringPredicate,
    private var httpCookieFactory: ItemSelector,
    httpEngine: HttpClientEngine
) : SearchStateMachine, SessionSource, SessionErrorHandler {

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the event, and
     * events emitted with no subscribers are lost.
     */
    private val _eventsFlow: MutableSharedFlow<EnvironmentHolder> = MutableSharedFlow()
    override val stateFlow: SharedFlow<EnvironmentHolder> = _eventsFlow.asSharedFlow()

    override val state: Environment
        get() = environment.get()

    private val environment: AtomicReference<Environment> = AtomicReference(environment)
    /**
     * Both the client and the session receive this controller, which implements SessionSource and
     * SessionErrorHandler.
     */
    private val httpClient = ComponentHolderA(this, httpEngine)
    private val session = ReportingSession(httpClient, this)
    private val mutex = Mutex()
    private val lastMutex = Mutex()
    /**
     * Holds the commands queued since the last refresh or reset, and refreshEnvironment consumes
     * them.
     */
    private var stateReducer: AtomicReference<CommandList> = AtomicReference(CommandList())
    
    /**
     * Setters only queue a command and return this for chaining, so the environment is unchanged
     * until refreshEnvironment runs.
     */
    override fun setLanguage(language: Language): SearchStateMachine {
        addState(SetLanguageCommand(language))
        return this
    }

    override fun setCurrency(currency: Currency): SearchStateMachine {
        addState(SetCurrencyCommand(currency))
        return this
    }

    override suspend fun loadLanguages(): List<Language> {
        return languageApi.fetchLanguages(session)
    }

    override suspend fun handleError(error: ModelError) {
        // NonCancellable lets the emits and the unlock in finally finish even if the calling
        // coroutine is cancelled.
        withContext(NonCancellable) {
            // Checks run in order, and the first branch that matches returns, so an error matching
            // two codes is handled only by the earlier one.
            if (error.matchesSessionError(ModelErrorType.serverInvalidJson)) {
                lastMutex.lock()
                try {
                    val previous = environment.get()
                    // The pending command list is not used here; a fresh command reduces the current environment.
                    val next = StateReducerImpl().reduce(previous)
                    if (next != previous) {
                        applyEnvironmentAsync(next)
                    }
                    // The check uses the environment from before the reduce, so IdleState follows
                    // only when a token had been set.
                    if (previous.authToken != null) {
                        _eventsFlow.emit(IdleState)
                    }
                } finally {
                    lastMutex.unlock()
                }
                return@withContext
            }
            if (error.matchesError(EnvironmentErrorCode.suspicious())) {
                _eventsFlow.emit(EmptyState)
                return@withContext
            }
            if (error.matchesError(EnvironmentErrorCode.htmlContent())) {
                // A null message becomes an empty string, and the validator decides whether it
                // counts as HTML.
                val body = error.message.orEmpty()
                if (htmlValidator.test(body)) {
                    _eventsFlow.emit(HtmlContentEvent(body))
                }
            }
        }
    }

    override suspend fun getConfigSnapshot(): EnvironmentSessionInput {
        // The environment is read once, so every field of the snapshot comes from the same
        // Environment even if a refresh swaps it concurrently.
        val env = environment.get()
        return EnvironmentSessionInput(
            env.settings.urls.baseUrl,
            env.authToken,
            env.userAgent,
            env.settings.language.locale,
            env.settings.currency.code,
            httpCookieFactory.select(
                EnvironmentHttpCookieFactoryInput(
                    env.settings.urls.baseUrl,
                    env.settings.cookies
                )
            )
        )
    }

    override fun setCountry(country: Country): SearchStateMachine {
        addState(SetCountryCommand(country, session, settingsApi))
        return this
    }

    override val envHandle: SessionEnvironmentProvider
        get() = SessionEnvironmentProvider(session, this)

    override suspend fun loadCountries(): List<Country> {
        return countryApi.load(session)
    }

    override suspend fun refreshEnvironment() {
        // This is the same lock the invalid-JSON branch of handleError uses, so the two never
        // reduce the environment at the same time.
        lastMutex.lock()
        try {
            var pending = stateReducer.get()
            val oldState = environment.get()
            var next = pending.reduce(oldState)
            // A command queued during reduce changes the list, so the reduce runs again with it.
            while (!stateReducer.compareAndSet(pending, CommandList())) {
                pending = stateReducer.get()
                // Each retry reduces from oldState. If setCurrency is queued while a list holding
                // setLanguage is being reduced, the swap fails and both commands are applied to
                // oldState.
                next = pending.reduce(oldState)
            }
            applyEnvironmentAsync(next)
        } finally {
            lastMutex.unlock()
        }
    }

    override fun setAuthToken(authToken: AuthToken): SearchStateMachine {
        addState(SetAuthTokenCommand(authToken))
        return this
    }

    override suspend fun loadCurrencies(): List<Currency> {
        return currencyApi.read(session)
    }

    override fun clearOverrides(): SearchStateMachine {
        // This queues the same reducer that handleError runs directly.
        addState(StateReducerImpl())
        return this
    }

    override fun setAbTest(abTestName: String): SearchStateMachine {
        addState(AddAbTestCommand(abTestName))
        return this
    }

    override fun reset() {
        // Drops the queued commands and leaves the current environment unchanged.
        stateReducer.set(CommandList())
    }

    private fun addState(stateReducer: StateReducer) {
        // updateAndGet may run the lambda more than once under contention.
        this.stateReducer.updateAndGet { it.withCommand(stateReducer) }
    }

    private suspend fun applyEnvironmentAsync(newEnvironment: Environment) {
        mutex.withLock {
            val lastEnvironment = environment.get()
            // An equal environment causes no repository write and no event.
            if (lastEnvironment == newEnvironment) return@withLock
            val activeAb = newEnvironment.activeAbTests
            // Duplicate names collapse. With long-tail names {a} and active tests a and b, abNames
            // is {a, b}.
            val abNames = newEnvironment.longTailAbValueNames union activeAb.map { it.name }.toSet()
            val config = EnvironmentConfig(
                newEnvironment.settings.urls.baseUrl,
                newEnvironment.settings.language,
                newEnvironment.settings.currency,
                newEnvironment.longTailAbValueNames,
                abNames,
                newEnvironment.authToken
            )
            // The repository is updated before the reference swap and the event, so listeners that
            // react to the event find it already holding the new config.
            repository.set(config)
            environment.set(newEnvironment)
            _eventsFlow.emit(EnvironmentChangedEvent(EnvironmentDiff(lastEnvironment, newEnvironment)))
        }
    }
}
