/*
 * Runs performance setup in its constructor. It passes the app's context to the config and
 * application-state objects, registers PerfInitErrorHandler, schedules app start tracing when
 * asked, and then starts gauge collection.
 */
package firebase.perf;

import android.content.Context;

import com.google.firebase.n_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {

    public PerfInitializer(com.google.firebase.f_2 firebaseApp, n_2 appStartInfo, Executor executor) {
        Context context = firebaseApp.k();

        com.google.firebase.perf.config.a_2 perfConfig = com.google.firebase.perf.config.a_2.g();
        perfConfig.O(context);

        com.google.firebase.perf.application.a_2 appState = com.google.firebase.perf.application.a_2.b();
        appState.i(context);
        appState.j(new PerfInitErrorHandler());
        // App start tracing is set up only when appStartInfo is non-null, and its runnable runs on
        // the given executor rather than on the calling thread.
        if (appStartInfo != null) {
            AppStartTrace appStartTrace = AppStartTrace.k();
            appStartTrace.u(context);
            executor.execute(new AppStartTrace.c_2(appStartTrace));
        }

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
