/*
 * Single-method contract that answers true or false for a string.
 */
package app.environment2;

public interface StringPredicate {
    boolean test(String str);
}
