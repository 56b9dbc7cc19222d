/*
 * Single-method contract for objects that can repeat an operation on request.
 */
package app.ui.common;

public interface Retryable {
    void retry();
}
