package playservices

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailability
import com.teldevo.feature.shared.base.activity.BaseActivity
import googleapi.GoogleApiHelper
import lifecycle.LifecycleEvent

/**
 * Checks Google Play services availability and passes only user-resolvable error codes on to the
 * listener.
 */
class PlayServicesResolver(
    private val userResolvableErrorListener: ResolutionListener
) : GoogleApiHelper.ResolutionCallback {

    private var resolvingError:Boolean = false

    override fun onSuccess() = Unit

    override fun onFailure(errorCode: Int, intent: Intent?) {
        val googleAPI = GoogleApiAvailability.getInstance()
        // Errors the user cannot resolve are dropped without any callback.
        if (googleAPI.isUserResolvableError(errorCode)) {
            userResolvableErrorListener.onResolutionNeeded(errorCode)
        }
    }

    fun startListening(context: Context) {
        GoogleApiHelper.check(context, this)
    }

    /**
     * Re-runs the check only if a resolution was marked pending. The flag is then always cleared.
     */
    fun stopListening(context: Context) {
        if (resolvingError) {
            GoogleApiHelper.check(context, this)
        }
        resolvingError = false
    }

    /**
     * Only the request code that resolve() passes to the error dialog arms the recheck.
     */
    fun markResolutionPending(requestCode: Int) {
        if (requestCode == PLAY_SERVICES_RESOLUTION_REQUEST) {
            resolvingError = true
        }
    }

    fun resolve(baseActivity: BaseActivity, errorCode: Int) {
        // blockingFirst blocks the calling thread until the lifecycle observable emits. The dialog
        // is shown only if that event is RESUME.
        if (baseActivity.lifecycleObservable().blockingFirst() == LifecycleEvent.RESUME) {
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
