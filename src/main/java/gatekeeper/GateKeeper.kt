package gatekeeper

/**
 * A gateKeeper entry: a name and its boolean value.
 */
data class GateKeeper(val name: String, val value: Boolean)
