/*
 * Provides the identifier that marks a performance event as failing validation.
 */
package app.performance

import app.sdk.NamedIdentifier

class EventNotValidKey internal constructor(value: String) : NamedIdentifier(value) {
  companion object {
    val eventNotValid: EventNotValidKey = EventNotValidKey("event_not_valid")
  }
}
