/*
 * Deletes a stored email-and-password credential through the Credentials API once CredentialFlow
 * has connected the client. The Single completes with EmptyBody on success, or fails with an
 * IllegalStateException carrying the status message.
 */
package auth.credentials2;

import timber.log.Timber;

import android.content.Context;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.EmptyBody;
import com.teldevo.shared.common.util.StringFormat;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

class CredentialDeleteFlow extends CredentialFlow {

    private final Credential credential;

    CredentialDeleteFlow(Context context, String email, String password) {
        super(context);
        // The credential sent for deletion is rebuilt from the caller's email and password.
        credential = new Credential.Builder(email)
                .setPassword(password)
                .build();
    }

    private void handleDeleteResult(Status status) {
        // A result that arrives after disposal is dropped without logging or emitting.
        if (emitter.isDisposed()) return;

        Status statusRes = status.getStatus();
        if (statusRes.isSuccess()) {
            Timber.tag("CredentialOnSubscribe").i("Credential deleted success");
            emitter.onSuccess(EmptyBody.INSTANCE);

        } else {
            // Failures are logged under the login category with the full status text, while the
            // emitted error carries only the status message.
            HtgErrorUtils.logThrowable(
                    new IllegalStateException(StringFormat.format("Request delete credential failed: %s", statusRes)),
                    AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);
            emitter.onError(new IllegalStateException(statusRes.getStatusMessage()));
        }
    }

    @Override
    public void startRequest() {
        // Runs from onConnected; the result callback lands in handleDeleteResult.
        Auth.CredentialsApi.delete(apiClient, credential)
                .setResultCallback(status -> handleDeleteResult((Status) status));
    }
}
