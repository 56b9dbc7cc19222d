package app.environment3

/**
 * Supplies what each HTTP request of the environment's session needs: base URL, auth token, user
 * agent, locale, currency and cookies, read fresh for every request.
 */
interface SessionSource {
    suspend fun getConfigSnapshot(): EnvironmentSessionInput
}
