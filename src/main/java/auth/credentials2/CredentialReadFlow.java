package auth.credentials2;

import applog.AppLogger;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import authapi.AuthApis;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.a_2;
import com.google.android.gms.common.api.Status;

import auth.credentials.CredentialResult;

import java.util.concurrent.CancellationException;

import static android.app.Activity.RESULT_OK;

/**
 * Reads a saved credential. Some failures fall back to a picker, whose result arrives with code
 * 910.
 */
class CredentialReadFlow extends CredentialFlow {

    private final a_2 credentialRequest;
    CredentialReadFlow(FragmentActivity activity) {
        super(activity);

        credentialRequest = new a_2.a_3()
                .b(true)
                .a();
    }

    private void handleReadResult(CredentialResult result) {
        if (emitter.isDisposed()) return;

        Status status = result.getStatus();
        if (status.y()) {
            Credential credential = result.getCredential();
            AppLogger.tag("CredentialOnSubscribe").i("Request success: %s", status.i());
            CredentialFlowController.CredentialHint hint = new CredentialFlowController.CredentialHint(credential.w(), credential.z(), false);
            emitter.onSuccess(hint);
            return;
        }

        // Only status code 6 goes to a resolution. Any other failure ends as a
        // CancellationException.
        if (status.i() == 6) {
            AppLogger.tag("CredentialOnSubscribe").i("Request success but user has multiple credentials: %s", status.i());
            resolveStatus(status, 910);
        } else {
            String message = "Credential not found. Status: " + status;
            AppLogger.e(message);
            emitter.onError(new CancellationException(message));
        }
    }

    @Override
    public void startRequest() {
        AuthApis.CREDENTIALS.b(apiClient, credentialRequest)
                .setResultCallback(result -> handleReadResult((CredentialResult) result));
    }

    /**
     * Same rules as the hint flow: true whenever the code matches, even when disposed, and success
     * needs an OK result and the credential extra.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 910) return false;

        if (emitter.isDisposed()) return true;

        Credential credential = data != null ?
                (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential") : null;

        if (resultCode == RESULT_OK && credential != null) {
            AppLogger.tag("CredentialOnSubscribe").i("Credential read from activity result success");
            CredentialFlowController.CredentialHint hint = new CredentialFlowController.CredentialHint(credential.w(), credential.z(), true);
            emitter.onSuccess(hint);

        } else {
            AppLogger.e("Credential select for reading canceled");
            emitter.onError(new CancellationException("Credential select for reading canceled"));
        }
        return true;
    }
}
