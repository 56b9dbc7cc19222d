/*
 * Runs Google sign-out as a Single, using a client built from a Context with the same options as
 * sign-in. subscribe stores the emitter and attaches this object as the success, failure and
 * cancel listener of the sign-out task. Success emits an empty string, because a Single must carry
 * a value. Failure and cancellation are logged at ERROR severity and emitted as errors;
 * cancellation emits a new CancellationException.
 */
package app.signin;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.resources.StringResourceIds;
import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.messaging.DisposableOnce;

import app.logging.AppLogger;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.teldevo.logging.AppErrorCategory;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.CancellationException;

public class GoogleSignOutSingle extends DisposableOnce
		implements SingleOnSubscribe<String>, OnSuccessListener<Void>,
		OnFailureListener, OnCanceledListener
{

	private GoogleSignInClient client;
	private SingleEmitter<String> emitter;

	GoogleSignOutSingle(Context context) {
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken(context.getString(StringResourceIds.google_auth_client_id))
				.requestEmail()
				.requestProfile()
				.build();
		client = GoogleSignIn.getClient(context, gso);
	}

	@Override
	public void onCanceled() {
		AppLogger.withTag("GoogleSignOut").info("Sign out was canceled");

		// Each listener checks whether the emitter is disposed first, so a disposed Single
		// receives no emission and no log entry.
		if( !emitter.isDisposed() ) {
			CancellationException error = new CancellationException();
			HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);
			emitter.onError(error);
		}
	}

	@Override
	public void onFailure(Exception error) {
		// The failure is logged at info level here and, only when still subscribed, as an ERROR
		// throwable.
		AppLogger.withTag("GoogleSignOut").info("Sign out failed");

		if( !emitter.isDisposed() ) {
			HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);
			emitter.onError(error);
		}
	}

	@Override
	protected void onDispose() {
		AppLogger.withTag("GoogleSignOut").info("Dispose resources");
		client = null;
	}

	@Override
	public void onSuccess(Void result) {
		AppLogger.withTag("GoogleSignOut").info("Sign out success");

		if( !emitter.isDisposed() ) {
			emitter.onSuccess("");
		}
	}

	@Override
	public void subscribe(SingleEmitter<String> emitter) {
		this.emitter = emitter;
		// Lets termination or disposal of the Single reach onDispose, which drops the client.
		emitter.setDisposable(this);

		AppLogger.withTag("GoogleSignOut").info("Start sign out");
		// Listeners added without an executor run on the main thread, per the Tasks API.
		client.signOut()
				.addOnSuccessListener(this)
				.addOnFailureListener(this)
				.addOnCanceledListener(this);
	}

}
