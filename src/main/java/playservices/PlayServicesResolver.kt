/*
 * Keeps the platform security provider installed through Play services and routes user-fixable
 * failures to a listener. startListening starts an asynchronous install. A failure whose code Play
 * services marks as user-resolvable goes to the listener, which can call resolve to show the error
 * dialog. Once markResolutionPending has recorded that dialog's request code, the next
 * stopListening retries the install once and clears the flag.
 */
package playservices

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailability
import com.teldevo.feature.shared.base.activity.BaseActivity
import com.google.android.gms.security.ProviderInstaller
import com.trello.rxlifecycle2.android.ActivityEvent

class PlayServicesResolver(
    private val userResolvableErrorListener: ResolutionListener
) : ProviderInstaller.ProviderInstallListener {

    /**
     * Set only by markResolutionPending for this class's request code, and cleared on every
     * stopListening call.
     */
    private var resolvingError:Boolean = false

    override fun onProviderInstalled() = Unit

    override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {
        val googleAPI = GoogleApiAvailability.getInstance()
        if (googleAPI.isUserResolvableError(errorCode)) {
            userResolvableErrorListener.onResolutionNeeded(errorCode)
        }
    }

    fun startListening(context: Context) {
        ProviderInstaller.installIfNeededAsync(context, this)
    }

    fun stopListening(context: Context) {
        if (resolvingError) {
            ProviderInstaller.installIfNeededAsync(context, this)
        }
        resolvingError = false
    }

    fun markResolutionPending(requestCode: Int) {
        if (requestCode == PLAY_SERVICES_RESOLUTION_REQUEST) {
            resolvingError = true
        }
    }

    fun resolve(baseActivity: BaseActivity, errorCode: Int) {
        // Blocks for the first lifecycle event and shows the dialog only if that event is RESUME.
        // In any other state the request is dropped.
        if (baseActivity.lifecycle().blockingFirst() == ActivityEvent.RESUME) {
            val googleAPI = GoogleApiAvailability.getInstance()
            googleAPI.showErrorDialogFragment(baseActivity, errorCode, PLAY_SERVICES_RESOLUTION_REQUEST)
        }
    }

    interface ResolutionListener {
        fun onResolutionNeeded(rc: Int)
    }

    companion object {
        internal const val PLAY_SERVICES_RESOLUTION_REQUEST = 754
    }

}
