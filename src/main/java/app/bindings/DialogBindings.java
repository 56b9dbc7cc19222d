/*
 * Marker interface with no members that places dialog bindings beneath PageBindings.
 */
package app.bindings;

public interface DialogBindings extends PageBindings {
}
