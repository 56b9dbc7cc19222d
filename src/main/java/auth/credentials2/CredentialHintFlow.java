/*
 * Opens the Credentials API hint picker for an email account and turns the picked credential into
 * a CredentialHint. After CredentialFlow connects, startRequest launches the picker from the
 * activity with request code 912. CredentialFlowManager later passes the activity result to
 * onActivityResult, which ends the Single.
 */
package auth.credentials2;

import com.google.android.gms.auth.api.Auth;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.teldevo.logging.AppErrorCategory;

import timber.log.Timber;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import java.util.concurrent.CancellationException;

import static android.app.Activity.RESULT_OK;

class CredentialHintFlow extends CredentialFlow {

    /**
     * Kept so the picker can be started; cleared on disposal.
     */
    private FragmentActivity activity;
    private final HintRequest hintRequest;

    CredentialHintFlow(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        // The picker shows a cancel button, supports email identifiers and is limited to one
        // account type.
        hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setEmailAddressIdentifierSupported(true)
                .setAccountTypes("https://accounts.google.com")
                .build();
    }

    @Override
    protected void onDispose() {
        // Base teardown runs first, then the activity reference is dropped.
        super.onDispose();
        activity = null;
    }

    @Override
    public void startRequest() {
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
        try {
            // The picker's outcome arrives through the activity's onActivityResult with code 912,
            // not through a callback here.
            activity.startIntentSenderForResult(intent.getIntentSender(), 912,
                    null, 0, 0, 0);

        } catch (IntentSender.SendIntentException e) {
            IllegalStateException error = new IllegalStateException("Could not start hint picker", e);
            // The raw exception is logged, while the Single receives a wrapper with a fixed
            // message.
            HtgErrorUtils.logThrowable(e, AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);

            if (!emitter.isDisposed()) emitter.onError(error);
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other codes return false so the manager can offer the result to the next flow.
        if (requestCode != 912) return false;

        // A result for a disposed flow is still claimed, so no other flow receives it.
        if (emitter.isDisposed()) return true;

        // A missing intent is treated like a missing credential.
        Credential credential = data != null ?
                (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential") : null;

        // If either condition fails, including when the picker is cancelled, the Single ends with
        // CancellationException.
        if (resultCode == RESULT_OK && credential != null) {
            Timber.tag("CredentialOnSubscribe").i("Credential hint from activity result success");
            // The third argument is true on this picker path; the read and save flows pass false
            // for results that come back without a screen.
            CredentialFlowController.CredentialHint hint = new CredentialFlowController.CredentialHint(credential.getId(), credential.getPassword(), true);
            emitter.onSuccess(hint);
        } else {
            Timber.tag("CredentialOnSubscribe").i("Credential select for hint canceled");
            emitter.onError(new CancellationException());
        }
        return true;
    }
}
