package app.environment2

/**
 * Single shared instance, sent when a session that held an auth token lost it.
 */
object IdleState : EnvironmentHolder()
