package app.environment2

/**
 * Single shared instance, sent when the session reports a suspicious response.
 */
object EmptyState : EnvironmentHolder()
