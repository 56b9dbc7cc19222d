/*
 * Chains commands into one. Each command receives the checkout returned by the one before it, in
 * list order.
 */
package app.checkout

internal class CommandSequence(
    private val commands: List<CheckoutCommand> = emptyList(),
) : CheckoutCommand {
    override suspend fun execute(input: CheckoutFacadeCommandInput): Checkout {
        // An empty list returns input.checkout unchanged.
        return commands
            .fold(input.checkout) { checkout, command ->
                command.execute(input.copy(checkout = checkout))
            }
    }

    /**
     * Returns a new sequence, so the original list stays unmodified.
     */
    fun append(command: CheckoutCommand): CommandSequence {
        return CommandSequence(
            commands = commands
                .toMutableList()
                .apply { add(command) },
        )
    }
}
