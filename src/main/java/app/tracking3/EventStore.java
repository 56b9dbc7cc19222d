/*
 * Declares a store of events added and removed as ModifierBuilder objects, along with a timestamp,
 * the event list and a context map.
 */
package app.tracking3;

import modifiers.ModifierBuilder;

import java.util.List;
import java.util.Map;

/*
Interface for the EventStore.
 */

public interface EventStore {
   Long getTimestamp();

   List getEvents();

   void addEvent(ModifierBuilder modifierBuilder);

   Map getContext();

   void removeEvent(ModifierBuilder modifierBuilder);
}
