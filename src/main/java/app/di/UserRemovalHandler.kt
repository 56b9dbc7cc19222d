package app.di

/**
 * Adds a feature's AB test key to the current environment and applies the updated environment.
 */
class UserRemovalHandler(
    private val environmentProvider: EnvironmentProvider
) : AnalyticsSink {

    override suspend fun track(feature: FeatureKey) {
        // With no environment nothing is refreshed.
        environmentProvider.environment
            ?.setAbTest(feature.key)
            ?.let { SessionMapper.refreshSession(it) }
    }

    override fun name(): String {
        // AB values joined with "-", e.g. ["a", "b"] gives "a-b".
        return environmentProvider.requireEnvironment().state.settings.abValues.values.joinToString("-")
    }
}
