/*
 * Value class for a config update that holds the set of updated keys; equality and hashing depend
 * only on that set, and any ConfigUpdate with an equal set counts as equal.
 */
package remoteconfig;

import java.util.Set;

final class ConfigUpdateValue extends ConfigUpdate {

    private final Set updatedKeys;

    ConfigUpdateValue(Set updatedKeys) {
        // Null is rejected at construction, so later methods never see a null set.
        if (updatedKeys == null) throw new NullPointerException("Null updatedKeys");

        this.updatedKeys = updatedKeys;
    }

    @Override public Set updatedKeys() {
        return updatedKeys;
    }

    public boolean equals(Object _that) {
        if (_that == this) return true;

        if (_that instanceof ConfigUpdate) {
            ConfigUpdate that = (ConfigUpdate) _that;

            return this.updatedKeys.equals(that.updatedKeys());
        }

        return false;
    }

    public int hashCode() {
        int h = 1;
        // For an empty set the hash is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= this.updatedKeys.hashCode();
        return h;
    }

    public String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }
}
