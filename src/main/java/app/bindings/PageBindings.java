/*
 * Marker interface with no members, sitting between ViewBindings and the dialog and fragment
 * binding types.
 */
package app.bindings;

public interface PageBindings extends ViewBindings {
}
