/*
 * Declares the sign-in entry points SignInRepository implements: email sign-up, deep-link
 * handling, Google and Facebook sign-in, and credential-hint sign-up. Only signUpWithEmail
 * declares its element type; the others return raw Single values whose elements the implementation
 * decides.
 */
package login;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.teldevo.data.models.SignUpResult;
import com.teldevo.shared.common.tracking.TrackingScreen;

import io.reactivex.Single;

public interface SignInSource {
    Single<SignUpResult> signUpWithEmail(String email);

    Single handleDeepLink(AppCompatActivity appCompatActivity, TrackingScreen trackingScreen, Uri uri);

    Single signInWithGoogle(FragmentActivity fragmentActivity, TrackingScreen trackingScreen);

    Single signInWithFacebook(FragmentActivity fragmentActivity, TrackingScreen trackingScreen);

    Single startCredentialSignUp(FragmentActivity fragmentActivity, TrackingScreen trackingScreen);
}
