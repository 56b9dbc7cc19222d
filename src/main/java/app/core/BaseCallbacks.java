/*
 * Abstract base for Callbacks. Concrete subclasses must implement all three lifecycle hooks.
 */
package app.core;

public abstract class BaseCallbacks implements Callbacks {
}
