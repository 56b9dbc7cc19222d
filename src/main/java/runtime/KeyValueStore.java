/*
 * Declares a string-keyed store where a key can hold several values, with bulk and single puts,
 * membership checks, key listing, clearing and listener registration.
 */
package runtime;

import java.util.List;
import java.util.Set;

public interface KeyValueStore {

    List getValues(String key);

    void putValues(String key, Iterable iterable);

    void put(String key, String value);

    boolean contains(String key);

    Set getKeySet();

    void clear();

    boolean isEmpty();

    Set names();

    boolean hasData();

    void registerListener(Listener listener);
}
