/*
 * Saves an email-and-password credential with the Credentials API and emits it back as a
 * CredentialHint. A direct success emits with false as the third argument. A failed status goes to
 * resolveStatus with request code 911, and the confirmation screen's result comes back through
 * handleActivityResult, which emits with true or fails with CancellationException.
 */
package auth.credentials2;

import timber.log.Timber;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CancellationException;

import static android.app.Activity.RESULT_OK;

class CredentialSaveFlow extends CredentialFlow {

    private final Credential credential;

    CredentialSaveFlow(FragmentActivity activity, String email, String password) {
        super(activity);
        credential = new Credential.Builder(email)
                .setPassword(password)
                .build();
    }

    private void handleSaveResult(Status status) {
        // The disposal check sits on the success path only, because resolveStatus does its own
        // check.
        Status statusRes = status.getStatus();
        if (statusRes.isSuccess()) {
            Timber.tag("CredentialOnSubscribe").i("Credential save success");
            if (!emitter.isDisposed()) {
                CredentialFlowController.CredentialHint hint = new CredentialFlowController.CredentialHint(credential.getId(), credential.getPassword(), false);
                emitter.onSuccess(hint);
            }

        } else {
            // A status with no resolution fails the Single with IllegalStateException inside
            // resolveStatus.
            resolveStatus(statusRes, 911);
        }
    }

    @Override
    public void startRequest() {
        Auth.CredentialsApi.save(apiClient, credential)
                .setResultCallback(status -> handleSaveResult((Status) status));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 911) return false;

        if (emitter.isDisposed()) return true;

        // Only the result code is checked; the intent is ignored and the hint reuses the
        // credential built in the constructor.
        if (resultCode == RESULT_OK) {
            Timber.tag("CredentialOnSubscribe").i("Credential save success");
            CredentialFlowController.CredentialHint hint = new CredentialFlowController.CredentialHint(credential.getId(), credential.getPassword(), true);
            emitter.onSuccess(hint);

        } else {
            Throwable error = new CancellationException("Credential save canceled");
            emitter.onError(error);
        }
        return true;
    }
}
