/*
 * Single-method contract for anything that exposes a name string.
 */
package app.tracking;

public interface NamedContext {
  String getName();
}
