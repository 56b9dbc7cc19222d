package app.search.util

import android.os.Build
import javax.inject.Inject

/**
 * The Android version the app runs on, behind an instance so callers can be given another one.
 */
class BuildVersionInteractor @Inject constructor() {

    fun sdkInt(): Int = Build.VERSION.SDK_INT
}
