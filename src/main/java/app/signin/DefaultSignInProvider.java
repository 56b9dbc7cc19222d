/*
 * Runs Google and Facebook sign-in as RxJava Singles and keeps the handler of the sign-in in
 * progress. Each sign-in call clears the other provider's handler and stores a new one, so at most
 * one handler is held when handleActivityResult forwards a result. Sign-out logs out of the
 * Facebook LoginManager and starts a Google sign-out Single whose errors are only logged.
 */
package app.signin;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import com.teldevo.logging.AppErrorCategory;

import com.facebook.login.LoginManager;

import io.reactivex.Single;

/**
 * The implementation of SignInProvider for the app.
 * It keeps the reference to the active handler to forward activity results to it.
 */
class DefaultSignInProvider implements SignInProvider
{
	private GoogleSignInSingle googleHandler;
	private FacebookSignInSingle facebookHandler;

	private static void logMessage(String msg) {
		// The sign-out result needs no handling.
	}

	private static void logError(Throwable error) {
		HtgErrorUtils.logThrowable(error, AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);
	}

	private void clearFacebookHandler() {
		facebookHandler = null;
	}

	private void clearGoogleHandler() {
		googleHandler = null;
	}

	@Override
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// The Google handler's answer is returned as is, even false, and Facebook is not consulted
		// in that case.
		if( googleHandler != null ) {
			return googleHandler.handleActivityResult(requestCode, resultCode, data);
		}
		if( facebookHandler != null ) {
			return facebookHandler.handleActivityResult(requestCode, resultCode, data);
		}
		return false;
	}

	@Override
	public void signOut(Context context) {
		LoginManager.getInstance().logOut();
		// Sign-out is subscribed here and not returned, so callers cannot wait for it to finish.
		Single.create(new GoogleSignOutSingle(context))
				.subscribe(DefaultSignInProvider::logMessage, DefaultSignInProvider::logError);
	}

	@Override
	public Single<String> signInWithGoogle(FragmentActivity activity) {
		facebookHandler = null;
		// The handler is stored when this method is called, not on subscription. doAfterTerminate
		// clears it after success or error but not on disposal.
		return Single.create(googleHandler = new GoogleSignInSingle(activity))
				.doAfterTerminate(this::clearGoogleHandler);
	}

	@Override
	public Single<String> signInWithFacebook(FragmentActivity activity) {
		googleHandler = null;
		return Single.create(facebookHandler = new FacebookSignInSingle(activity))
				.doAfterTerminate(this::clearFacebookHandler);
	}
}
