// Stand-in for the debug inspector SDK (a Stetho-like developer tool, not served by any registry): only the member the app
// calls. MainApplication initializes it in debug builds only; with no inspector here there is nothing to attach to.
package inspector;

import android.app.Application;

public final class AppInspector {

    private AppInspector() {
    }

    public static void initialize(Application application) {
    }
}
