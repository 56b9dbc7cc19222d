package app.environment2

/**
 * Sent after the environment was replaced; diff holds the old and new environment.
 */
data class EnvironmentChangedEvent(val diff: EnvironmentDiff) : EnvironmentHolder()
