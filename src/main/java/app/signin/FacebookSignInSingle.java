/*
 * Turns one Facebook login into a Single that emits the access token string. Subscribing registers
 * this object on the shared LoginManager and starts login with "public_profile" and "email" read
 * permissions. The result arrives only after the owner passes the activity result to
 * handleActivityResult, which feeds the CallbackManager. The CallbackManager then calls onSuccess,
 * onCancel or onError. Each of these callbacks checks whether the emitter is disposed before
 * emitting.
 */
package app.signin;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import app.logging.AppLogger;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.messaging.DisposableOnce;

import com.facebook.FacebookException;
import com.teldevo.logging.AppErrorCategory;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;

/**
 * Wraps one login callback in a Single that emits the access token. Cancel becomes a
 * CancellationException, and disposal unregisters the callback.
 */
class FacebookSignInSingle extends DisposableOnce
		implements SingleOnSubscribe<String>, FacebookCallback<LoginResult>
{
	private FragmentActivity activity;
	private SingleEmitter<String> emitter;
	/**
	 * Each instance has its own manager, and onDispose unregisters that same instance.
	 */
	private final CallbackManager callbackManager;

	FacebookSignInSingle(FragmentActivity activity) {
		this.activity = activity;
		callbackManager = CallbackManager.Factory.create();
	}

	@Override
	public void onError(FacebookException error) {
		AppLogger.withTag("FacebookSignIn").error(error, "Login with Facebook failed.");
		HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);

		// The emitter is assigned only in subscribe, so every callback relies on subscribe having
		// run first.
		if( !emitter.isDisposed() ) {
			emitter.onError(error);
		}
	}

	@Override
	protected void onDispose() {
		LoginManager.getInstance().unregisterCallback(callbackManager);
		activity = null;
	}

	boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Once disposed, the result is reported as not handled and the CallbackManager is not fed.
		if( emitter.isDisposed() ) {
			return false;
		}
		AppLogger.withTag("FacebookSignIn").info("Sign in result received");
		return callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSuccess(LoginResult loginResult) {
		AppLogger.withTag("FacebookSignIn").info("Sign in success");
		if( !emitter.isDisposed() ) {
			emitter.onSuccess(loginResult.getAccessToken().getToken());
		}
	}

	@Override
	public void onCancel() {
		AppLogger.withTag("FacebookSignIn").info("Sign in canceled");
		if( !emitter.isDisposed() ) {
			emitter.onError(new CancellationException());
		}
	}

	@Override
	public void subscribe(SingleEmitter<String> emitter) {
		AppLogger.withTag("FacebookSignIn").info("Sign in start");
		this.emitter = emitter;
		// Hands this object to the emitter, which disposes it when the Single terminates or is
		// disposed. That unregisters the callback.
		emitter.setDisposable(this);

		// The callback is registered before login starts so that the result finds a receiver.
		LoginManager.getInstance().registerCallback(callbackManager, this);
		LoginManager.getInstance().logInWithReadPermissions(activity, CollectionsKt.listOf(new String[]{"public_profile", "email"}));
	}
}
