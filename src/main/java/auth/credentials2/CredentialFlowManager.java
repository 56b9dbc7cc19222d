/*
 * Hands out a Single for each credential operation and remembers the latest hint, save and read
 * flows, because those open screens whose results must be routed back. Delete and disable flows
 * are not tracked because they never wait on an activity result.
 */
package auth.credentials2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;

class CredentialFlowManager implements CredentialFlowController {

    private CredentialSaveFlow saveFlow;
    private CredentialReadFlow readFlow;
    private CredentialHintFlow hintFlow;

    private void clearHintFlow() {
        hintFlow = null;
    }

    private void clearSaveFlow() {
        saveFlow = null;
    }

    private void clearReadFlow() {
        readFlow = null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Offers the result to hint, then save, then read, and stops at the first that claims it.
        // Each flow claims only its own request code (912, 911, 910). Returns false when no
        // tracked flow claims the result.
        return (hintFlow != null && hintFlow.onActivityResult(requestCode, resultCode, data))
                || (saveFlow != null && saveFlow.handleActivityResult(requestCode, resultCode, data))
                || (readFlow != null && readFlow.handleActivityResult(requestCode, resultCode, data));
    }

    @Override
    public Single disableAutoSignIn(Context context) {
        return Single.create(new CredentialDisableFlow(context));
    }

    @Override
    public Single requestHint(FragmentActivity fragmentActivity) {
        final CredentialHintFlow flow = new CredentialHintFlow(fragmentActivity);
        // Stored when the Single is built, not when it is subscribed, replacing any earlier hint
        // flow.
        hintFlow = flow;
        return Single.create(flow)
                .doAfterTerminate(() -> { if (hintFlow == flow) clearHintFlow(); });
    }

    @Override
    public Single readCredential(FragmentActivity fragmentActivity) {
        final CredentialReadFlow flow = new CredentialReadFlow(fragmentActivity);
        readFlow = flow;
        return Single.create(flow)
                .doAfterTerminate(() -> { if (readFlow == flow) clearReadFlow(); });
    }

    @Override
    public Single deleteCredential(Context context, String email, String password) {
        return Single.create(new CredentialDeleteFlow(context, email, password));
    }

    @Override
    public Single saveCredential(FragmentActivity fragmentActivity, String email, String password) {
        final CredentialSaveFlow flow = new CredentialSaveFlow(fragmentActivity, email, password);
        saveFlow = flow;
        return Single.create(flow)
                .doAfterTerminate(() -> { if (saveFlow == flow) clearSaveFlow(); });
    }
}
