package app.environment2;

public final class EmptyState extends EnvironmentHolder {
    /**
     * Single shared instance; the private constructor passes null to EnvironmentHolder.
     */
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
