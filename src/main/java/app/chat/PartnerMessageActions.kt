/*
 * Holds one message action: an id, a bridged icon and a label.
 */
package app.chat

import bridge.TypedBridge

data class PartnerMessageActions(
    val id: String,
    val icon: TypedBridge,
    val label: String,
)
