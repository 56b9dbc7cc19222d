/*
 * Supplies the ResultHolder that callers read and set results through.
 */
package app.config2;

public interface ResultHolderProvider {
   ResultHolder getResultHolder();
}
