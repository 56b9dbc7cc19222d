/*
 * Empty singleton with a private constructor; INSTANCE is its only instance.
 */
package app.theme5;

public final class LottieDefaults {
    public static final LottieDefaults INSTANCE = new LottieDefaults();

    private LottieDefaults() {
    }
}
