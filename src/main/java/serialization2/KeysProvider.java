/*
 * Declares one method that returns a raw set of keys.
 */
package serialization2;

import java.util.Set;

public interface KeysProvider {

    Set getKeys();
}
