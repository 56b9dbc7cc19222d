/*
 * Declares get and set access to one EnvironmentConfig value.
 */
package app.provider.holder;

public interface ValueHolder {
    EnvironmentConfig get();

    void set(EnvironmentConfig environmentConfig);
}
