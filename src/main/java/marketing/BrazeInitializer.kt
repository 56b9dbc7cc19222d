package marketing

import android.app.Application
import com.braze.Braze

/**
 * Starts the Braze SDK for the app. Braze keeps a disabled state across launches, so start turns
 * the SDK back on before it is configured and used.
 */
class BrazeInitializer private constructor() {

    fun start(application: Application) {
        Braze.enableSdk(application)
    }

    companion object {
        val instance = BrazeInitializer()
    }
}
