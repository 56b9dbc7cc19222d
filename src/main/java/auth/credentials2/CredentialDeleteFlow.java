package auth.credentials2;

import applog.AppLogger;

import android.content.Context;

import authapi.AuthApis;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.EmptyBody;
import com.teldevo.shared.common.util.StringFormat;

import app.errors2.ErrorReporter;
import app.errors2.Severity;

/**
 * Deletes the credential built from email and password. Success emits EmptyBody.
 */
class CredentialDeleteFlow extends CredentialFlow {

    private final Credential credential;

    CredentialDeleteFlow(Context context, String email, String password) {
        super(context);
        credential = new Credential.a_2(email)
                .b(password)
                .a();
    }

    private void handleDeleteResult(Status status) {
        if (emitter.isDisposed()) return;

        Status statusRes = status.getStatus();
        if (statusRes.y()) {
            AppLogger.tag("CredentialOnSubscribe").i("Credential deleted success");
            emitter.onSuccess(EmptyBody.INSTANCE);

        } else {
            ErrorReporter.logThrowable(
                    new IllegalStateException(StringFormat.format("Request delete credential failed: %s", statusRes)),
                    AppErrorCategory.INSTANCE.getLogin2(), null, Severity.ERROR);
            // Failure is logged and ends the Single directly, with no resolution attempt as save
            // has.
            emitter.onError(new IllegalStateException(statusRes.q()));
        }
    }

    @Override
    public void startRequest() {
        AuthApis.CREDENTIALS.a(apiClient, credential)
                .setResultCallback(status -> handleDeleteResult((Status) status));
    }
}
