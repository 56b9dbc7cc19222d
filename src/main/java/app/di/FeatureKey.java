/*
 * Contract for anything identified by a string key, which FeatureFlag implements.
 */
package app.di;

public interface FeatureKey {
    String getKey();
}
