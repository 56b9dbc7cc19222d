package app.di

interface AnalyticsSink {
    /**
     * Suspends until the environment with the feature's AB test is applied.
     */
    suspend fun track(featureKey: FeatureKey)

    fun name(): String
}
