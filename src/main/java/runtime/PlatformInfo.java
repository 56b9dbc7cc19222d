/*
 * Singleton that computes its platform flags once, in a static initializer, by asking
 * PlatformChecker about INSTANCE. Only the browser and web flags are exposed.
 */
package runtime;

public final class PlatformInfo {
    /**
     * Declared above the static block, so INSTANCE is already assigned when the flags are
     * computed; static initializers run in textual order.
     */
    public static final PlatformInfo INSTANCE = new PlatformInfo();

    private static final boolean browser;
    private static final boolean node;
    private static final boolean jvm;
    private static final boolean nativeTarget;
    private static final boolean web;
    private static final boolean debug;

    private PlatformInfo() {
    }

    static {
        browser = PlatformChecker.typeOf(INSTANCE) == PlatformType.Browser;
        node = PlatformChecker.typeOf(INSTANCE) == PlatformType.Node;
        jvm = PlatformChecker.typeOf(INSTANCE) == PlatformType.Jvm;
        nativeTarget = PlatformChecker.typeOf(INSTANCE) == PlatformType.Native;
        web = PlatformChecker.isWeb(INSTANCE);
        debug = PlatformChecker.isDebug(INSTANCE);
    }

    public final boolean isBrowser() {
        return browser;
    }

    public final boolean isWeb() {
        return web;
    }
}
