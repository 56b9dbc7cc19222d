/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package app.resources2;

public abstract class EmptyResourcesFortyEight {
}
