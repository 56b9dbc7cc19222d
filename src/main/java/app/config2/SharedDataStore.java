/*
 * Loads or clears data keyed by a SharedDataId; loaded data comes back as an untyped Object.
 */
package app.config2;

import com.teldevo.shared.common.model.SharedDataId;

public interface SharedDataStore {
   Object loadSharedData(SharedDataId id);

   void clearSharedData(SharedDataId id);
}
