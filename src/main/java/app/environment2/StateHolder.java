package app.environment2;

public interface StateHolder {
    /**
     * Returns the Environment currently held by the implementation.
     */
    Environment getState();
}
