/*
 * A StateMachine that does nothing: every event list is empty and every query returns an empty
 * list or null. StateMachineRegistry can therefore register it under an identifier without placing
 * it in any event index, so no lookup ever selects it.
 */
package app.statemachine

import app.tracking3.EventStore
import config.StateCallbacks
import config.StateSettings
import config.TransitionRules
import events.BaseEvent

class EmptyStateMachine(
    override val identifier: String,
    transitions: TransitionRules,
    states: StateSettings,
    callbacks: StateCallbacks,
) : StateMachine {
    override val uiEvents: List<String>
        get() = emptyList()

    override fun onEvent(event: BaseEvent) { }

    override fun actionsFor(event: BaseEvent, state: State?) = emptyList<Nothing>()

    override fun uiActionsFor(event: EventStore): List<Any>? = null

    /**
     * A null result counts as no failure in StateMachineRegistry.allowsEvent.
     */
    override fun transitionData(event: BaseEvent, state: State?): Map<String, Any?>? = null

    /**
     * A null condition counts as passing in StateMachineRegistry.checkConditions.
     */
    override fun condition(event: BaseEvent, state: State?): Boolean? = null

    override fun nextState(event: EventStore, state: State?): State? = null

    override val transitionEvents: List<String>
        get() = emptyList()
    override val actionEvents: List<String>
        get() = emptyList()
    override val blockerEvents: List<String>
        get() = emptyList()
    override val listenerEvents: List<String>
        get() = emptyList()
    override val conditionEvents: List<String>
        get() = emptyList()
}
