/*
 * Declares an abstract class with no members, so only subclasses can be instantiated.
 */
package app.resources2;

public abstract class TealGateBase {
}
