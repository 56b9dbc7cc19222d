/*
 * Hosts one fragment whose class name comes in the "fragment" intent extra, opening it through the
 * navigator only on first creation. Back presses go to the navigator first; activity results are
 * re-emitted through activityResultController. Both lateinit properties must be set before these
 * callbacks use them.
 */
package com.teldevo.feature.shared.base.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.booking.util.SystemBarStyle
import app.navigation.Navigator
import app.navigation.NavigatorProvider
import app.resources.ColorRes2
import ids.LayoutIds
import navigation.routes.ActivityResultHub

import kotlinx.coroutines.launch

class FragmentHolderActivity :
    BaseActivity(LayoutIds.fragment_holder_activity),
    NavigatorProvider {
    override val backgroundStyle: SystemBarStyle
        get() =
            SystemBarStyle(
                getColor(ColorRes2.gray_background),
                SystemBarStyle.ElementColor.THEMED_DARK
            )
    override val transparentStyle: SystemBarStyle
        get() =
            SystemBarStyle(
                getColor(ColorRes2.transparent),
                SystemBarStyle.ElementColor.THEMED_DARK
            )
    override lateinit var navigator: Navigator
    lateinit var activityResultController: ActivityResultHub

    override fun finish() {
        // Set after super.finish() so the zero animations apply to this exit.
        super.finish()
        // Disable the screen transition.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // lifecycleScope cancels the emission if the activity is destroyed first.
        lifecycleScope.launch {
            activityResultController.emitActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Closes only when the navigator did not consume the press.
        if (!navigator.handleBackPress()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring saved state, so the fragment is not opened twice.
        if (savedInstanceState == null) {
            // No extras or no key raises IllegalStateException; an unknown name makes
            // Class.forName throw ClassNotFoundException.
            @Suppress("UNCHECKED_CAST")
            val classHint = intent.extras
                ?.getString("fragment")?.let { className ->
                    Class.forName(className) as Class<Fragment>
                }
                ?: error("fragment class name must be provided as intent extra")
            navigator.navigate(classHint, args = intent.extras!!)
        }
    }
}
