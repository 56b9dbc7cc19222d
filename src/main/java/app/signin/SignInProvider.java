/*
 * Declares Google and Facebook sign-in, each returning a Single of a token string, plus sign-out
 * and activity-result forwarding.
 */
package app.signin;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;

public interface SignInProvider {
	/**
	 * The implementation returns true when the active handler consumed the result.
	 */
	boolean handleActivityResult(int requestCode, int resultCode, Intent data);
	void signOut(Context context);
	Single<String> signInWithGoogle(FragmentActivity activity);
	Single<String> signInWithFacebook(FragmentActivity activity);
}
