/*
 * Builds the CredentialFlowManager used as CredentialFlowController, a new one on each call.
 */
package auth.credentials2;

public class CredentialFlowFactory {

    public CredentialFlowController createFlowController() {
        return new CredentialFlowManager();
    }
}
