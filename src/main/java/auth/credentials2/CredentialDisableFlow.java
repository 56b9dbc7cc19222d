/*
 * Turns off automatic sign-in through the Credentials API after CredentialFlow connects. It emits
 * EmptyBody on success and an IllegalStateException with the status message on failure.
 */
package auth.credentials2;

import timber.log.Timber;

import android.content.Context;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.common.api.Status;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.EmptyBody;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

class CredentialDisableFlow extends CredentialFlow {

    CredentialDisableFlow(Context context) {
        super(context);
    }

    private void handleDisableResult(Status status) {
        // A late result after disposal is ignored, neither logged nor emitted.
        if (emitter.isDisposed()) return;

        if (status.isSuccess()) {
            Timber.tag("CredentialOnSubscribe").i("Disabled auto sign in");
            emitter.onSuccess(EmptyBody.INSTANCE);

        } else {

            // The logged error keeps the whole status; the emitted one keeps only its message.
            HtgErrorUtils.logThrowable(
                    new IllegalStateException("Request disable auto sign in failed: " + status),
                    AppErrorCategory.INSTANCE.getLogin(),
                    null,
                    Severity.ERROR);
            emitter.onError(new IllegalStateException(status.getStatusMessage()));
        }
    }

    @Override
    public void startRequest() {
        // No resolution screen is started here, so this flow needs no activity result and does not
        // require an activity context.
        Auth.CredentialsApi.disableAutoSignIn(apiClient)
                .setResultCallback(status -> handleDisableResult((Status) status));
    }
}
