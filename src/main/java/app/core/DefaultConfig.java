package app.core;

public abstract class DefaultConfig {
    /**
     * Every call returns the same shared instance, never a copy.
     */
    public static final ConfigModel getDefault() {
        return defaults;
    }

    // The mask 511 leaves all nine constructor arguments at their defaults
    private static final ConfigModel defaults = new ConfigModel(false, false, false, false, null, null, null, 0.0F, 0.0F, 511, null);
}
