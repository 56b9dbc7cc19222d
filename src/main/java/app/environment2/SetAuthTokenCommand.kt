package app.environment2

import app.data2.AuthToken

/**
 * Replaces the auth token with the given one and keeps every other part of the environment.
 */
class SetAuthTokenCommand(private val authToken: AuthToken) : StateReducer {
    override suspend fun reduce(environment: Environment): Environment {
        return environment.copy(authToken = authToken)
    }
}
