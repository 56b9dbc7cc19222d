/*
 * Single-method callback that hands one String to the implementer and returns nothing.
 */
package app.callbacks.text;

public interface StringCallback {
  void accept(String s);
}
