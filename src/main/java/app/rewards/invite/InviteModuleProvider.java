/*
 * Dagger factory with no dependencies for InviteFriendsDestinationFactory. One factory instance is
 * kept in a nested holder, while each get constructs a new InviteFriendsDestinationFactory.
 */
package app.rewards.invite;

import dagger.internal.Factory;

public final class InviteModuleProvider implements Factory {

    /**
     * The holder class initializes INSTANCE only on first access, and JVM class initialization
     * makes that thread-safe.
     */
    private abstract static class InstanceHolder {
        private static final InviteModuleProvider INSTANCE = new InviteModuleProvider();

        static InviteModuleProvider get() {
            return INSTANCE;
        }
    }

    public static InviteModuleProvider getInstance() {
        return app.rewards.invite.InviteModuleProvider.InstanceHolder.get();
    }

    public static InviteFriendsDestinationFactory createModule() {
        return new InviteFriendsDestinationFactory();
    }

    @Override
    public InviteFriendsDestinationFactory get() {
        return createModule();
    }
}
