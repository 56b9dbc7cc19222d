package app.environment2

interface StateHolder {
    /**
     * The Environment currently held by the implementation.
     */
    val state: Environment
}
