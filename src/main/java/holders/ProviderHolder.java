/*
 * Exposes one shared Provider constant; its private constructor blocks other instances, and
 * getProvider returns null.
 */
package holders;

public interface ProviderHolder {
    Provider holder = Provider.INSTANCE;

    final class Provider {
        static final Provider INSTANCE = new Provider();

        private Provider() {
        }

        public final ProviderHolder getProvider() {
            return null;
        }
    }
}
