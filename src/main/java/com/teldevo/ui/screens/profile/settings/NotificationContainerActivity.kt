/*
 * Hosts notification settings in a single fragment container. It starts with
 * NotificationSettingsFragment, keeps the current step across recreation through the saved-state
 * bundle, and lets the step's view model decide how back presses and finish requests are handled.
 */
package com.teldevo.ui.screens.profile.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BackHandlingFragment
import base.BaseActivity
import resources.LayoutIds
import resources.ViewIds
import settings.NotificationContainerViewModel

class NotificationContainerActivity : BaseActivity() {
    /**
     * The literal tag "javaClass" is what onSaveInstanceState looks the fragment up by, so both
     * must keep the same string.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.container_steps, fragment, "javaClass")
            .commit()
    }

    /**
     * The default finish handling runs only when the current step is a BackHandlingFragment whose
     * view model returns false from canFinish. Any other fragment, or none, leaves the request
     * unhandled here.
     */
    override fun onFinishRequested() {
        val step = supportFragmentManager.findFragmentById(ViewIds.container_steps)
        if (step is BackHandlingFragment && !step.getViewModel().canFinish()) {
            super.onFinishRequested()
        }
    }

    /**
     * On recreation the fragment stored under "javaClass" is reused. On a fresh start, or if
     * nothing was stored, a new NotificationSettingsFragment is shown.
     */
    override fun initFragment(savedInstanceState: Bundle?) {
        val step = if (savedInstanceState != null) supportFragmentManager.getFragment(
            savedInstanceState,
            "javaClass"
        ) else null
        showFragment(step ?: NotificationSettingsFragment.newInstance())
    }

    override fun getLayoutId() = LayoutIds.notification_container_activity

    /**
     * This follows the same rule as onFinishRequested, but uses canGoBack: the default back
     * handling runs only when that returns false.
     */
    override fun onBackPressed() {
        val step = supportFragmentManager.findFragmentById(ViewIds.container_steps)
        if (step is BackHandlingFragment && !step.getViewModel().canGoBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Storing the fragment reference lets initFragment get back the same instance after the
     * activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentFragment = supportFragmentManager.findFragmentByTag("javaClass")
        currentFragment?.let { supportFragmentManager.putFragment(outState, "javaClass", it) }
    }

    override fun createViewModel(savedInstanceState: Bundle?): NotificationContainerViewModel {
        return NotificationContainerViewModel(tracker)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationContainerActivity::class.java)
        }
    }
}
