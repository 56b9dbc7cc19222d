/*
 * Declares string storage addressed by a scope and a key within it.
 */
package app.checkout.form;

public interface KeyValueStore {
    void put(String scope, String key, String value);

    String get(String scope, String key);
}
