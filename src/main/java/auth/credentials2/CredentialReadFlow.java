/*
 * Asks the Credentials API for a stored password credential and emits it as a CredentialHint. A
 * direct success emits at once. Status code 6, which the log ties to several stored credentials,
 * opens a resolution screen through resolveStatus with request code 910. Any other status ends in
 * CancellationException. The chooser's outcome reaches handleActivityResult through
 * CredentialFlowManager.
 */
package auth.credentials2;

import timber.log.Timber;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.auth.api.credentials.CredentialRequestResult;

import java.util.concurrent.CancellationException;

import static android.app.Activity.RESULT_OK;

class CredentialReadFlow extends CredentialFlow {

    private final CredentialRequest credentialRequest;
    CredentialReadFlow(FragmentActivity activity) {
        super(activity);

        // Only password credentials are requested.
        credentialRequest = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();
    }

    private void handleReadResult(CredentialRequestResult result) {
        if (emitter.isDisposed()) return;

        Status status = result.getStatus();
        if (status.isSuccess()) {
            Credential credential = result.getCredential();
            Timber.tag("CredentialOnSubscribe").i("Request success: %s", status.getStatusCode());
            // The third CredentialHint argument is false on this direct path and true in
            // handleActivityResult.
            CredentialFlowController.CredentialHint hint = new CredentialFlowController.CredentialHint(credential.getId(), credential.getPassword(), false);
            emitter.onSuccess(hint);
            return;
        }

        if (status.getStatusCode() == 6) {
            Timber.tag("CredentialOnSubscribe").i("Request success but user has multiple credentials: %s", status.getStatusCode());
            // If the status has no resolution, resolveStatus fails the Single with an
            // IllegalStateException instead.
            resolveStatus(status, 910);
        } else {
            String message = "Credential not found. Status: " + status;
            Timber.e(message);
            // CancellationException here covers a missing credential and any other error status
            // alike.
            emitter.onError(new CancellationException(message));
        }
    }

    @Override
    public void startRequest() {
        Auth.CredentialsApi.request(apiClient, credentialRequest)
                .setResultCallback(result -> handleReadResult((CredentialRequestResult) result));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 910, the code passed to resolveStatus above, is claimed; other codes return false
        // so the manager can try elsewhere.
        if (requestCode != 910) return false;

        // Claimed even after disposal so the result goes nowhere else.
        if (emitter.isDisposed()) return true;

        Credential credential = data != null ?
                (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential") : null;

        // A cancelled chooser, a null intent or a missing credential extra all end in
        // CancellationException.
        if (resultCode == RESULT_OK && credential != null) {
            Timber.tag("CredentialOnSubscribe").i("Credential read from activity result success");
            CredentialFlowController.CredentialHint hint = new CredentialFlowController.CredentialHint(credential.getId(), credential.getPassword(), true);
            emitter.onSuccess(hint);

        } else {
            Timber.e("Credential select for reading canceled");
            emitter.onError(new CancellationException("Credential select for reading canceled"));
        }
        return true;
    }
}
