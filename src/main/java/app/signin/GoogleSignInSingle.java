/*
 * Runs Google sign-in as a Single that emits the account's ID token. The constructor builds a
 * client that requests an ID token for the client ID from string resources, plus email and
 * profile. subscribe stores the emitter and starts the sign-in intent with request code 905. The
 * owner must forward activity results to handleActivityResult, which reads the account from the
 * intent and emits either success or an error.
 */
package app.signin;

import com.google.android.gms.tasks.Task;

import app.resources.StringResourceIds;
import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.messaging.DisposableOnce;

import app.logging.AppLogger;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.teldevo.logging.AppErrorCategory;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.CancellationException;

class GoogleSignInSingle extends DisposableOnce implements SingleOnSubscribe<String>
{
	/**
	 * Only results with this request code are handled; handleActivityResult returns false for any
	 * other code.
	 */
	private static final int RC_SIGN_IN = 905;

	private Activity activity;
	private SingleEmitter<String> emitter;
	private GoogleSignInClient client;

	GoogleSignInSingle(Activity activity) {
		this.activity = activity;
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(activity.getString(StringResourceIds.google_auth_client_id))
				.requestEmail()
				.requestProfile()
				.build();
		client = GoogleSignIn.getClient(activity, gso);
	}

	private void logError(Exception error) {
		HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);
	}

	private void handleSignInTask(Task<GoogleSignInAccount> task) {
		// Results that arrive after disposal are dropped silently.
		if( emitter.isDisposed() ) {
			return;
		}

		try {
			// getResult throws ApiException when the task failed, which sends control to the catch
			// block.
			GoogleSignInAccount account = task.getResult(ApiException.class);
			if( account != null ) {
				AppLogger.withTag("GoogleSignIn").info("Sign in success");
				emitter.onSuccess(account.getIdToken());
			} else {
				IllegalArgumentException exception = new IllegalArgumentException("GoogleSignInAccount was null");
				logError(exception);
				emitter.onError(exception);
			}
		} catch( ApiException exception ) {
			// The variable is typed IllegalStateException because CancellationException extends
			// it, so both branches can assign to it.
			IllegalStateException error;
			// Status 12501 is treated as user cancellation, becomes a CancellationException and is
			// not logged. Any other status, for example 10, becomes "Sign in failed with status
			// code : 10" and is logged.
			if( exception.getStatusCode() == 12501 ) {
				AppLogger.withTag("GoogleSignIn").info("Sign in was canceled by user");
				error = new CancellationException();
			} else {
				error = new IllegalStateException("Sign in failed with status code : " + exception.getStatusCode(), exception);
				logError(error);
			}
			emitter.onError(error);
		}
	}

	@Override
	protected void onDispose() {
		AppLogger.withTag("GoogleSignIn").info("Dispose resources");
		activity = null;
		client = null;
	}

	boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if( requestCode == RC_SIGN_IN ) {
			AppLogger.withTag("GoogleSignIn").info("Sign in result received");
			handleSignInTask(GoogleSignIn.getSignedInAccountFromIntent(data));
			// Returns true for any result with the matching code, even when handleSignInTask
			// ignored it because the emitter was disposed.
			return true;
		}
		return false;
	}

	@Override
	public void subscribe(SingleEmitter<String> emitter) {
		this.emitter = emitter;
		// Lets disposal or termination of the Single reach onDispose, which releases the activity
		// and the client.
		emitter.setDisposable(this);

		AppLogger.withTag("GoogleSignIn").info("Start sign in");
		Intent signInIntent = client.getSignInIntent();
		activity.startActivityForResult(signInIntent, RC_SIGN_IN);
	}
}
