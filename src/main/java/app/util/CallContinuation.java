/*
 * Bridges an OkHttp Call to a cancellable coroutine continuation. As the Callback, it resumes the
 * continuation with the response or with the IOException. As a Function1, it serves as the
 * cancellation handler that cancels the call.
 */
package app.util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

final class CallContinuation implements Callback, Function1 {
    private final Call call;
    private final CancellableContinuation continuation;

    public CallContinuation(Call call, CancellableContinuation continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    /**
     * The cause is unused, and any throwable from cancel is swallowed, so cancellation handling
     * itself never throws.
     */
    public void cancelCall(Throwable cause) {
        try {
            this.call.cancel();
        } catch (Throwable ignored) {
        }
    }

    @Override // http.Callback
    public void onResponse(Call call, Response response) {
        // A successful Result is the value itself.
        this.continuation.resumeWith(response);
    }

    @Override // http.Callback
    public void onFailure(Call call, IOException exception) {
        // A failure on a canceled call is dropped rather than delivered as an error.
        if (call.isCanceled()) {
            return;
        }
        Continuation continuation = this.continuation;
        continuation.resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public Object invoke(Object cause) {
        cancelCall((Throwable) cause);
        return Unit.INSTANCE;
    }
}
