/*
 * Marker interface with no members that places fragment bindings beneath PageBindings.
 */
package app.bindings;

public interface FragmentBindings extends PageBindings {
}
