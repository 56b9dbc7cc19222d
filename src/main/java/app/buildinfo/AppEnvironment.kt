package app.buildinfo

import android.app.Application
import app.holder.HeldComponent

/**
 * The running application, as held by InstanceHolder from attachBaseContext on.
 */
class AppEnvironment(val application: Application) : HeldComponent
