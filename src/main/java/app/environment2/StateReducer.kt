package app.environment2

fun interface StateReducer {
    /**
     * Returns the environment this change makes of the given one.
     */
    suspend fun reduce(environment: Environment): Environment
}
