package app.environment2;

public final class IdleState extends EnvironmentHolder {
    /**
     * Single shared instance; the private constructor passes null to EnvironmentHolder.
     */
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }
}
