/*
 * Base for Credentials API requests exposed as an RxJava Single. subscribe stores the emitter,
 * makes this object the emitter's disposable, registers for connection events and connects the
 * client. onConnected then calls the subclass's startRequest, whose result callback ends the
 * Single. A connection failure or suspension is logged, the client is disconnected and the Single
 * fails. resolveStatus starts a resolution screen whose outcome returns through the subclass's
 * activity-result handler under the given request code. Disposal disconnects the client and drops
 * the context and client references.
 */
package auth.credentials2;

import timber.log.Timber;

import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.messaging.DisposableOnce;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.errors.exceptions.LocalizedException;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

abstract class CredentialFlow extends DisposableOnce
        implements SingleOnSubscribe, Disposable, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Cleared in onDispose; resolveStatus needs it to be an AppCompatActivity.
     */
    Context context;
    /**
     * Set in subscribe; the callbacks dereference it, so they assume subscribe ran first.
     */
    SingleEmitter emitter;
    /**
     * Built in the constructor with only the Credentials API added; null after disposal.
     */
    GoogleApiClient apiClient;

    public abstract void startRequest();

    CredentialFlow(Context context) {
        this.context = context;
        apiClient = new GoogleApiClient.Builder(context)
                .addApi(Auth.CREDENTIALS_API)
                .build();
    }

    private void disconnectIfConnected() {
        // Covers a connection still in progress as well as an established one.
        if (apiClient != null && (apiClient.isConnected() || apiClient.isConnecting())) {
            apiClient.disconnect();
        }
    }

    private AppCompatActivity requireActivity() {
        // A null context, as after disposal, also fails this check.
        if (!(context instanceof AppCompatActivity)) {
            throw new IllegalArgumentException("Context must be Activity");
        }
        return (AppCompatActivity) context;
    }

    private void logError(Throwable throwable) {
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.INSTANCE.getLogin(), null, Severity.ERROR);
    }

    @Override
    protected void onDispose() {
        Timber.tag("CredentialOnSubscribe").i("Dispose");
        disconnectIfConnected();
        // Unregistering keeps later connection callbacks from reaching a disposed flow.
        if (apiClient != null) {
            apiClient.unregisterConnectionCallbacks(this);
            apiClient.unregisterConnectionFailedListener(this);
        }
        context = null;
        apiClient = null;
    }

    void resolveStatus(Status status, int requestCode) {
        // Nothing happens once disposed, so no resolution screen opens for a subscriber that has
        // gone.
        if (emitter.isDisposed()) return;

        if (status.hasResolution()) {
            try {
                Timber.tag("CredentialOnSubscribe").i("Start send resolution");
                // The outcome comes back to the activity's onActivityResult with requestCode,
                // which the subclass matches.
                status.startResolutionForResult(requireActivity(), requestCode);

            } catch (IntentSender.SendIntentException e) {
                IllegalStateException error = new IllegalStateException("Failed to send resolution", e);
                logError(error);
                emitter.onError(error);
            }

        } else {
            // The Single fails either way; the code check below only decides whether the error is
            // logged.
            IllegalStateException error = new IllegalStateException("Request status has no resolution: " + status + ", code - " + status.getStatusCode());
            // status code 16: canceled
            if (status.getStatusCode() != 16) {
                logError(error);
            }
            emitter.onError(error);
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        Timber.tag("CredentialOnSubscribe").i("Subscribe");
        this.emitter = emitter;
        // Disposing the subscription, or its ending in success or error, calls this object's
        // dispose and so onDispose.
        this.emitter.setDisposable(this);
        // Listeners are registered before connect so the connection result cannot be missed.
        apiClient.registerConnectionCallbacks(this);
        apiClient.registerConnectionFailedListener(this);
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Disposal between connect and connection skips the request.
        if (emitter.isDisposed()) return;

        startRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {
        if (emitter.isDisposed()) return;

        // Suspension is treated as final: it is logged, the client is disconnected and the Single
        // fails with a ConnectException.
        Throwable exception = new ConnectException("Api client connection suspended");
        logError(exception);
        disconnectIfConnected();
        emitter.onError(exception);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (emitter.isDisposed()) return;

        // The ConnectException is logged and kept as the cause, while the Single receives a
        // LocalizedException built from the error message.
        Throwable exception = new ConnectException("No connection: " + connectionResult.getErrorMessage());
        logError(exception);
        disconnectIfConnected();
        emitter.onError(LocalizedException.builder(connectionResult.getErrorMessage())
                .cause(exception)
                .build());
    }
}
