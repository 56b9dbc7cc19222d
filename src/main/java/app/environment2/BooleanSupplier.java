/*
 * Single-method contract that yields a boolean on demand.
 */
package app.environment2;

public interface BooleanSupplier {
    boolean getAsBoolean();
}
