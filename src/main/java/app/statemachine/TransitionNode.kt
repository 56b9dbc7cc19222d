/*
 * Lazily computes one machine's state for one event from its parent's resolved state, caching the
 * result and then dropping the event, parent and machine references.
 */
package app.statemachine

import app.tracking3.EventStore

class TransitionNode(
    event: EventStore,
    parent: TransitionNode?,
    stateMachine: StateMachine,
) {
    private var parent: TransitionNode? = parent
    private var event: EventStore? = event
    private var stateMachine: StateMachine? = stateMachine
    private var state: State? = null

    @Synchronized
    fun resolveState(): State? {

        // Runs once: a null nextState is kept too, since the machine is cleared.
        if (state == null && stateMachine != null) {
            val clone = parent?.resolveState()
            state = event?.let { stateMachine!!.nextState(it, clone) }
            event = null
            parent = null
            stateMachine = null
        }

        return state
    }
}
