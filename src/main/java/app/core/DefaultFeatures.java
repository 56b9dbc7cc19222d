package app.core;

public abstract class DefaultFeatures {
    /**
     * Every call returns the same shared flags instance, not a fresh one.
     */
    public static final FeatureFlags getDefault() {
        return features;
    }

    // The mask 1023 leaves all ten constructor arguments at their defaults
    private static final FeatureFlags features = new FeatureFlags(false, false, false, false, false, false, false, false, false, false, 1023, null);
}
