/*
 * Dagger factory for FcmTokenRepository; the factory itself is a lazily created singleton held in
 * a nested class, while every get call builds a new repository.
 */
package app.messaging;

public final class Factory implements dagger.internal.Factory {
    private static final class Holder {
        private static final Factory instance = new Factory();

        static Factory getInstance() {
            return instance;
        }
    }

    public static Factory getInstance() {
        return Factory.Holder.getInstance();
    }


    public static FcmTokenRepository create() {
        return new FcmTokenRepository();
    }

    @Override
    public FcmTokenRepository get() {
        return create();
    }
}
