package auth.credentials2;

import applog.AppLogger;

import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.messaging.DisposableOnce;

import authapi.AuthApis;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.errors.exceptions.LocalizedException;

import app.errors2.ErrorReporter;
import app.errors2.Severity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

/**
 * One credentials call wrapped as a Single. Subscribing connects the client, a connection starts
 * the request, and disposal disconnects and drops the context. Every callback checks the emitter
 * first, because the Single may be disposed before results arrive.
 */
abstract class CredentialFlow extends DisposableOnce
        implements SingleOnSubscribe, Disposable, c_2.c_3, c_2.b_2 {

    Context context;
    SingleEmitter emitter;
    c_2 apiClient;

    public abstract void startRequest();

    CredentialFlow(Context context) {
        this.context = context;
        apiClient = new c_2.a_2(context)
                .a(AuthApis.CREDENTIALS_API)
                .b();
    }

    private void disconnectIfConnected() {
        if (apiClient != null && apiClient.m()) {
            apiClient.e();
        }
    }

    /**
     * Resolutions need an activity. A plain Context fails with IllegalArgumentException.
     */
    private AppCompatActivity requireActivity() {
        if (!(context instanceof AppCompatActivity)) {
            throw new IllegalArgumentException("Context must be Activity");
        }
        return (AppCompatActivity) context;
    }

    private void logError(Throwable throwable) {
        ErrorReporter.logThrowable(throwable, AppErrorCategory.INSTANCE.getLogin2(), null, Severity.ERROR);
    }

    @Override
    protected void onDispose() {
        AppLogger.tag("CredentialOnSubscribe").i("Dispose");
        disconnectIfConnected();
        // Released after disconnecting. Callbacks that arrive later stop at the isDisposed check
        // instead of using these fields.
        context = null;
        apiClient = null;
    }

    /**
     * Shows the resolution UI with requestCode, so the subclass's activity-result handler can
     * match it. With no resolution, the Single errors.
     */
    void resolveStatus(Status status, int requestCode) {
        if (emitter.isDisposed()) return;

        if (status.w()) {
            try {
                AppLogger.tag("CredentialOnSubscribe").i("Start send resolution");
                status.z(requireActivity(), requestCode);

            } catch (IntentSender.SendIntentException e) {
                IllegalStateException error = new IllegalStateException("Failed to send resolution", e);
                logError(error);
                emitter.onError(error);
            }

        } else {
            IllegalStateException error = new IllegalStateException("Request status has no resolution: " + status + ", code - " + status.i());
            // status code 16: canceled
            if (status.i() != 16) {
                logError(error);
            }
            // Emitted for every status, including the one whose logging is skipped.
            emitter.onError(error);
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        AppLogger.tag("CredentialOnSubscribe").i("Subscribe");
        this.emitter = emitter;
        // Disposing the emitter disposes this flow, which disconnects the client.
        this.emitter.setDisposable(this);
        apiClient.p(this);
        apiClient.q(this);
        // Listeners are registered before connecting, so no callback is missed.
        apiClient.d();
    }

    @Override
    public void r(Bundle bundle) {
        if (emitter.isDisposed()) return;

        startRequest();
    }

    @Override
    public void v(int i) {
        if (emitter.isDisposed()) return;

        Throwable exception = new ConnectException("Api client connection suspended");
        logError(exception);
        disconnectIfConnected();
        emitter.onError(exception);
    }

    @Override
    public void w(com.google.android.gms.common.b_2 connectionResult) {
        if (emitter.isDisposed()) return;

        Throwable exception = new ConnectException("No connection: " + connectionResult.i());
        logError(exception);
        disconnectIfConnected();
        // The emitted error is built from the same value as the logged message, with the
        // ConnectException as its cause.
        emitter.onError(LocalizedException.builder(connectionResult.i())
                .cause(exception)
                .build());
    }
}
