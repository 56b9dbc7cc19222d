package app.signin;

import facebook.CallbackManager;
import facebook.FacebookCallback;

import log.AppLogger;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.errors2.ErrorUtils;
import app.errors2.Severity;
import app.messaging.DisposableOnce;

import com.facebook.FacebookException;
import com.teldevo.logging.AppErrorCategory;

import login.AutocompleteAuthSubcomponent;
import login.AutocompleteSubcomponent;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.CancellationException;

import kotlin.collections.u_2;

/**
 * Wraps one login callback in a Single that emits the user id. Cancel becomes a
 * CancellationException, and disposal unregisters the callback.
 */
class FacebookSignInSingle extends DisposableOnce
		implements SingleOnSubscribe<String>, FacebookCallback<AutocompleteAuthSubcomponent>
{
	private FragmentActivity activity;
	private SingleEmitter<String> emitter;
	private final CallbackManager callbackManager;

	FacebookSignInSingle(FragmentActivity activity) {
		this.activity = activity;
		callbackManager = CallbackManager.Factory.create();
	}

	@Override
	public void onError(FacebookException error) {
		AppLogger.withTag("FacebookSignIn").error(error, "Login with Facebook failed.");
		ErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getLogin2(), null, Severity.ERROR);

		// The emitter is set only in subscribe, so subscribe must run before any callback. Once
		// the emitter is disposed, late callbacks are dropped.
		if( !emitter.isDisposed() ) {
			emitter.onError(error);
		}
	}

	@Override
	protected void onDispose() {
		AutocompleteSubcomponent.getInstance().unregisterCallback(callbackManager);
		// The activity reference is dropped once the Single is disposed.
		activity = null;
	}

	/**
	 * Returns false once disposed, so the result is not consumed. Otherwise the callback manager
	 * decides whether the result is its own.
	 */
	boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if( emitter.isDisposed() ) {
			return false;
		}
		AppLogger.withTag("FacebookSignIn").info("Sign in result received");
		return callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSuccess(AutocompleteAuthSubcomponent loginResult) {
		AppLogger.withTag("FacebookSignIn").info("Sign in success");
		if( !emitter.isDisposed() ) {
			emitter.onSuccess(loginResult.getAccessToken().getUserId());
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
		// The emitter and disposable are set before registering and starting login, so every
		// callback finds an emitter and disposal can unregister.
		emitter.setDisposable(this);

		AutocompleteSubcomponent.getInstance().registerCallback(callbackManager, this);
		AutocompleteSubcomponent.getInstance().logInWithReadPermissions(activity, u_2.p(new String[]{"public_profile", "email"}));
	}
}
