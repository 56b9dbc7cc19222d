/*
 * Marker interface with no members that links the page binding hierarchy to Bindings.
 */
package app.bindings;

public interface ViewBindings extends Bindings {
}
