package app.environment2

class StateReducerImpl : StateReducer {
    override suspend fun reduce(environment: Environment): Environment {
        // Clears the auth token when one is set; the other fields keep their values.
        if (environment.authToken != null) {
            return environment.copy(authToken = null)
        }
        return environment
    }
}
