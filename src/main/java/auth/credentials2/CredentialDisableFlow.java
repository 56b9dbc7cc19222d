package auth.credentials2;

import applog.AppLogger;

import android.content.Context;

import authapi.AuthApis;

import com.google.android.gms.common.api.Status;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.EmptyBody;

import app.errors2.ErrorReporter;
import app.errors2.Severity;

/**
 * Needs only a Context because no resolution UI is started. Success emits EmptyBody.
 */
class CredentialDisableFlow extends CredentialFlow {

    CredentialDisableFlow(Context context) {
        super(context);
    }

    private void handleDisableResult(Status status) {
        if (emitter.isDisposed()) return;

        if (status.y()) {
            AppLogger.tag("CredentialOnSubscribe").i("Disabled auto sign in");
            emitter.onSuccess(EmptyBody.INSTANCE);

        } else {

            ErrorReporter.logThrowable(
                    new IllegalStateException("Request disable auto sign in failed: " + status),
                    AppErrorCategory.INSTANCE.getLogin2(),
                    null,
                    Severity.ERROR);
            // Failure is logged and ends the Single, with no resolution attempt.
            emitter.onError(new IllegalStateException(status.q()));
        }
    }

    @Override
    public void startRequest() {
        AuthApis.CREDENTIALS.c(apiClient)
                .setResultCallback(status -> handleDisableResult((Status) status));
    }
}
