/*
 * Runs its reducers in list order, passing each one the previous result, so an empty list returns
 * the input. withCommand builds a new list with the command added last and leaves this one as it
 * was.
 */
package app.environment2

class CommandList(private val commands: List<StateReducer> = emptyList()) : StateReducer {
    override suspend fun reduce(environment: Environment): Environment {
        var state = environment
        commands.forEach {
            state = it.reduce(state)
        }
        return state
    }

    fun withCommand(command: StateReducer): CommandList {
        val newCommands = commands.toMutableList()
        newCommands.add(command)
        return CommandList(newCommands)
    }
}
