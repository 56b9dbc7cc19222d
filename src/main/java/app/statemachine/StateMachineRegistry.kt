/*
 * Keeps registered state machines by identifier and indexes each one under the event names it
 * declares for transitions, actions, blockers, listeners, conditions and UI events. Each query
 * method gathers the machines indexed under the event's name and then those under "*", and asks
 * them in that order; a machine listed under both is asked twice. process builds a TransitionNode
 * chain per identifier in stateStore and returns its snapshot. Every public method is synchronized
 * on the registry, so index updates and lookups do not interleave.
 */
package app.statemachine

import app.tracking3.EventStore
import app.tracking3.ScreenEvent
import java.util.LinkedList
import logging.logIfDebug

class StateMachineRegistry {

    private val stateMachinesById = HashMap<String, StateMachine>()
    /**
     * Reverse map used to find a machine's identifier for event.state lookups; it relies on the
     * machine's equals and hashCode.
     */
    private val identifiersByMachine = HashMap<StateMachine, String>()
    private val transitionsByEvent = HashMap<String, MutableList<StateMachine>>()
    private val actionsByEvent = HashMap<String, MutableList<StateMachine>>()
    private val blockersByEvent = HashMap<String, MutableList<StateMachine>>()
    private val listenersByEvent = HashMap<String, MutableList<StateMachine>>()
    private val conditionsByEvent = HashMap<String, MutableList<StateMachine>>()
    private val uiEventIndex = HashMap<String, MutableList<StateMachine>>()
    /**
     * Holds the latest TransitionNode per identifier; unregister drops a machine's node.
     */
    val stateStore = StateStore()

    private fun indexByEvents(
        index: MutableMap<String, MutableList<StateMachine>>,
        events: List<String>,
        stateMachine: StateMachine
    ) {
        // LinkedList buckets keep registration order; a name listed twice adds the machine twice,
        // and unindexing the same list removes both copies.
        events.forEach { name ->
            index.getOrPut(name) { LinkedList() }.add(stateMachine)
        }
    }

    private fun unindexByEvents(
        index: MutableMap<String, MutableList<StateMachine>>,
        events: List<String>,
        stateMachine: StateMachine
    ) {
        events.forEach { name ->
            index[name]?.remove(stateMachine)
        }
    }

    @Synchronized
    fun register(stateMachine: StateMachine) {
        // The same identifier with the same class keeps the existing machine and ignores the new
        // one. A different class first unregisters the old machine, dropping its state node,
        // before the new one is indexed.
        stateMachinesById[stateMachine.identifier]?.let { existing ->
            if (stateMachine::class.java == existing::class.java) return
            unregister(stateMachine.identifier)
        }

        stateMachinesById[stateMachine.identifier] = stateMachine
        identifiersByMachine[stateMachine] = stateMachine.identifier
        indexByEvents(transitionsByEvent, stateMachine.transitionEvents, stateMachine)
        indexByEvents(actionsByEvent, stateMachine.actionEvents, stateMachine)
        indexByEvents(blockersByEvent, stateMachine.blockerEvents, stateMachine)
        indexByEvents(listenersByEvent, stateMachine.listenerEvents, stateMachine)
        indexByEvents(conditionsByEvent, stateMachine.conditionEvents, stateMachine)
        indexByEvents(uiEventIndex, stateMachine.uiEvents, stateMachine)
    }

    @Synchronized
    fun allowsEvent(event: StateMachineEvent): Boolean {
        // Machines registered under "*" apply to every event.
        val machines = LinkedList<StateMachine>()
        blockersByEvent[event.schema]?.let { machines.addAll(it) }
        blockersByEvent["*"]?.let { machines.addAll(it) }
        // count visits every blocker, so each adds its data even after another fails. Example: if
        // the first blocker returns data that event.add rejects and the second returns null,
        // failures = 1 and the event is blocked.
        val failures = machines.count { machine ->
            identifiersByMachine[machine]?.let { id ->
                val allowed = machine.transitionData(event, event.state[id])
                allowed != null && !event.add(allowed)
            } ?: false
        }
        return failures == 0
    }

    @Synchronized
    fun dispatch(event: StateMachineEvent) {
        // Falls back to the event name when it has no schema.
        val eventName = event.schema ?: event.name
        val machines = LinkedList<StateMachine>()
        listenersByEvent[eventName]?.let { machines.addAll(it) }
        listenersByEvent["*"]?.let { machines.addAll(it) }
        if (machines.isNotEmpty()) {
            logIfDebug(TAG) {
                "Dispatching ${event.name} to ${machines.size} listeners"
            }
            machines.forEach { machine -> machine.onEvent(event) }
        }
    }

    @Synchronized
    fun collectActions(event: StateMachineEvent): List<Any> {
        val eventName = event.schema ?: event.name
        val actions = LinkedList<Any>()
        val machines = LinkedList<StateMachine>()
        actionsByEvent[eventName]?.let { machines.addAll(it) }
        actionsByEvent["*"]?.let { machines.addAll(it) }
        // Actions come back in machine order, named-event machines before "*" ones; a null result
        // adds nothing.
        machines.forEach { machine ->
            identifiersByMachine[machine]?.let { id ->
                machine.actionsFor(event, event.state[id])?.let { actions.addAll(it) }
            }
        }
        return actions
    }

    @Synchronized
    fun checkConditions(event: StateMachineEvent): Boolean {
        val eventName = event.schema ?: event.name
        val machines = LinkedList<StateMachine>()
        conditionsByEvent[eventName]?.let { machines.addAll(it) }
        conditionsByEvent["*"]?.let { machines.addAll(it) }
        // all stops at the first false, so later conditions are not evaluated; a null answer, an
        // unknown identifier or no machines at all count as passing.
        return machines.all { machine ->
            identifiersByMachine[machine]?.let { id ->
                machine.condition(event, event.state[id]) ?: true
            } ?: true
        }
    }

    @Synchronized
    fun collectUiActions(event: EventStore): List<Any> {
        val actions = LinkedList<Any>()
        // Only screen events produce UI actions; any other event gets an empty list.
        if (event is ScreenEvent) {
            val machines = LinkedList<StateMachine>()
            uiEventIndex[event.schema]?.let { machines.addAll(it) }
            uiEventIndex["*"]?.let { machines.addAll(it) }
            machines.forEach { machine ->
                identifiersByMachine[machine]?.let {
                    machine.uiActionsFor(event)?.let { found ->
                        actions.addAll(found)
                    }
                }
            }
        }
        return actions
    }

    @Synchronized
    fun unregister(identifier: String): Boolean {
        // Returns false when nothing is registered under the identifier; otherwise removes it from
        // both maps, the state store and each index listed by its event lists.
        val machine = stateMachinesById.remove(identifier) ?: return false
        identifiersByMachine.remove(machine)
        stateStore.removeNode(identifier)
        unindexByEvents(transitionsByEvent, machine.transitionEvents, machine)
        unindexByEvents(actionsByEvent, machine.actionEvents, machine)
        unindexByEvents(blockersByEvent, machine.blockerEvents, machine)
        unindexByEvents(listenersByEvent, machine.listenerEvents, machine)
        unindexByEvents(conditionsByEvent, machine.conditionEvents, machine)
        unindexByEvents(uiEventIndex, machine.uiEvents, machine)
        return true
    }

    @Synchronized
    fun process(event: EventStore): StateSnapshot {
        // Other events leave the state store untouched and just return its snapshot.
        if (event is ScreenEvent) {
            val machines = LinkedList<StateMachine>()
            transitionsByEvent[event.schema]?.let { machines.addAll(it) }
            transitionsByEvent["*"]?.let { machines.addAll(it) }

            machines.forEach { machine ->
                val identifier = identifiersByMachine[machine]
                // The new node chains to the identifier's previous node and is stored before
                // resolving, so it becomes the latest; resolveState then walks back through any
                // unresolved parents.
                val node = TransitionNode(
                        event = event,
                        parent = identifier?.let { stateStore.nodeFor(it) },
                        stateMachine = machine
                )
                identifier?.let { stateStore.putNode(it, node) }
                node.resolveState()
            }
        }

        return stateStore.snapshot()
    }

    companion object {
        private val TAG = StateMachineRegistry::class.java.simpleName
    }
}
