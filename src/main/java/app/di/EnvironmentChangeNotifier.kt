/*
 * Keeps region preferences in step with the active search environment. On construction it collects
 * the provider's environment flow. Each new environment cancels the work for the previous one and
 * writes its country, currency and language to storage. It then forwards every
 * EnvironmentChangedEvent from that environment's state flow to all registered listeners in list
 * order.
 */
package app.di

import app.coroutine.HtgCoroutineScope
import app.environment2.EnvironmentChangedEvent
import app.environment2.SearchStateMachine
import app.settings.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class EnvironmentChangeNotifier(
    private val environmentProvider: EnvironmentProvider,
    private val environmentChangeSavers: List<RequestListener>,
    private val storage: RegionPreferences,
    scope: HtgCoroutineScope
) {

    init {
        scope.launch {
            // Here this is the launched coroutine's scope, so the per-environment jobs started by
            // the collector are its children and stop when it is cancelled.
            environmentProvider.environmentFlow.collect(EnvironmentUpdateCollector(this))
        }
    }

    private fun applyEnvironment(settings: Settings) {

        storage.country = settings.country.locale.toString()
        storage.currency = settings.currency.code
        storage.language = settings.language.locale.toString()
    }

    inner class EnvironmentUpdateCollector(
        private val scope: CoroutineScope,
    ) : FlowCollector<SearchStateMachine> {

        private var job: Job? = null

        override suspend fun emit(value: SearchStateMachine) {
            // Launching instead of collecting inline keeps the outer flow receiving environments;
            // the earlier collection is cancelled and awaited first.
            job?.cancelAndJoin()
            job = scope.launch {
                EnvironmentChangeCollector(value).collect()
            }
        }
    }

    inner class EnvironmentChangeCollector(
        private val environment: SearchStateMachine,
    ) {
        suspend fun collect() {
            // Full settings are written once up front so storage matches a newly emitted
            // environment even before any change event arrives; after that, only the listeners
            // update it.
            applyEnvironment(environment.state.settings)
            FilteredEnvironmentFlow(environment.stateFlow).collect(EnvironmentChangeForwarder())
        }
    }

    inner class EnvironmentChangeForwarder : FlowCollector<EnvironmentChangedEvent> {
        override suspend fun emit(value: EnvironmentChangedEvent) {
            environmentChangeSavers.forEach { it.onRequest(value) }
        }
    }


    class FilteredEnvironmentFlow(
        private val flow: Flow<Any?>,
    ) : Flow<EnvironmentChangedEvent> {

        class FilteredEnvironmentCollector(
            private val collector: FlowCollector<EnvironmentChangedEvent>,
        ) : FlowCollector<Any?> {

            override suspend fun emit(value: Any?) {
                // Any other state value, including null, is dropped, so listeners see only change
                // events.
                if (value is EnvironmentChangedEvent) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<EnvironmentChangedEvent>) {
            flow.collect(FilteredEnvironmentCollector(collector))
        }

    }
}
