package app.di

/**
 * Removes a feature's key from the current environment and applies the updated environment.
 */
class UserRemovalHandler(
    private val environmentProvider: EnvironmentProvider
) : AnalyticsSink {

    override suspend fun track(feature: FeatureKey) {
        // With no environment, or a null result from remove, nothing is refreshed.
        environmentProvider.getEnvironment()
            ?.remove(feature.key)
            ?.let { EnvironmentUpdater.refreshSession(it) }
    }

    override fun name(): String {
        // Request params joined with "-", e.g. ["a", "b"] gives "a-b".
        return environmentProvider.requireEnvironment().config.requestParams.joinToString("-")
    }
}
