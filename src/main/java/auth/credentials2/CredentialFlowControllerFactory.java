/*
 * Dagger factory that supplies a CredentialFlowController from CredentialFlowFactory.
 */
package auth.credentials2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CredentialFlowControllerFactory implements Factory {
    private final CredentialFlowFactory factory;

    public CredentialFlowControllerFactory(CredentialFlowFactory credentialFlowFactory) {
        this.factory = credentialFlowFactory;
    }

    public static CredentialFlowControllerFactory create(CredentialFlowFactory credentialFlowFactory) {
        return new CredentialFlowControllerFactory(credentialFlowFactory);
    }

    public static CredentialFlowController provideFlowController(CredentialFlowFactory credentialFlowFactory) {
        // checkNotNull throws if createFlowController returns null. With the shown factory each
        // call yields a new CredentialFlowManager, so nothing is cached here.
        return Preconditions.checkNotNull(credentialFlowFactory.createFlowController());
    }

    @Override
    public CredentialFlowController get() {
        return provideFlowController(this.factory);
    }
}
