package auth.credentials2;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;

/**
 * Runs the Smart Lock credential flows (hint, read, save, delete, disable auto sign-in) for a screen.
 * The activity hands its results on through onActivityResult; CredentialFlowManager implements it.
 */
public interface CredentialFlowController {

    /**
     * True when one of the running flows owned the request code.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    Single disableAutoSignIn(Context context);

    Single requestHint(FragmentActivity fragmentActivity);

    Single readCredential(FragmentActivity fragmentActivity);

    Single deleteCredential(Context context, String email, String password);

    Single saveCredential(FragmentActivity fragmentActivity, String email, String password);

    /**
     * A credential a flow delivered: the account's email, its token, and whether the user picked it
     * in the system's chooser.
     */
    final class CredentialHint {
        private final String email;
        private final String token;
        private final boolean selected;

        public CredentialHint(String email, String token, boolean selected) {
            this.email = email;
            this.token = token;
            this.selected = selected;
        }

        public String getEmail() {
            return email;
        }

        public String getToken() {
            return token;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
