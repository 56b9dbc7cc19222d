/*
 * Single-method callback that hands one Object to the implementer and returns nothing.
 */
package app.callbacks.objects;

public interface ObjectCallback {
  void accept(Object o);
}
