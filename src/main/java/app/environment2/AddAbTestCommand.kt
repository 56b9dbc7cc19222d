/*
 * Appends the settings A/B value named abTestName to the active tests. The environment comes back
 * unchanged when no value has that name or the value is already active.
 */
package app.environment2

class AddAbTestCommand(private val abTestName: String) : StateReducer {
    override suspend fun reduce(environment: Environment): Environment {
        val abValue = environment.settings.abValues.values.find { it.name == abTestName }
            ?: return environment
        return if (environment.activeAbTests.contains(abValue)) {
            environment
        } else {
            environment.copy(activeAbTests = environment.activeAbTests + listOf(abValue))
        }
    }
}
