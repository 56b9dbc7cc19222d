/*
 * Shows the unsupported-version screen, whose button always opens the app update screen.
 * Dependencies are injected in attachBaseContext, before onCreate reads remoteConfig. The layout's
 * default texts stay in place unless the version is unsupported and the device meets the remote
 * minimum SDK level. In that case, update wording replaces them.
 */
package com.teldevo.ui.screens.splash

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.teldevo.MainApplication
import com.teldevo.R
import com.teldevo.app.settings.UserSettings
import com.teldevo.config.RemoteConfig
import com.teldevo.databinding.UnsupportedVersionBinding
import com.teldevo.presentation.base.BaseActivity
import com.teldevo.presentation.base.update.AppUpdateScreen
import com.teldevo.utils.AppUtils
import d.h.a.b_2
import javax.inject.Inject

class UnsupportedVersionActivity : BaseActivity() {

    @Inject
    internal lateinit var remoteConfig: RemoteConfig

    @Inject
    internal lateinit var userSettings: UserSettings

    override fun attachBaseContext(newBase: Context) {
        MainApplication.component().injectUnsupportedVersionActivity(this)
        b_2.b().l(newBase, userSettings.deviceLocale)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val unsupportedVersionBinding: UnsupportedVersionBinding = DataBindingUtil.setContentView(this, R.layout.unsupported_version_activity)
        unsupportedVersionBinding.updateButton.setOnClickListener { v -> onUpdateClicked(v) }
        // Example: with minSdkVersion 23, an unsupported version on SDK 21 keeps the default
        // texts, while SDK 26 gets the update texts.
        if (AppUtils.isVersionUnsupported(remoteConfig) && Build.VERSION.SDK_INT >= remoteConfig.minSdkVersion()) {
            unsupportedVersionBinding.updateButton.text = getString(R.string.app_unsupported_version_button_update)
            unsupportedVersionBinding.message.text = getString(R.string.app_unsupported_version_update_message)
        }
    }

    private fun onUpdateClicked(view: View) {
        AppUpdateScreen().open(this)
    }

    /**
     * Builds an explicit Intent for callers that start this screen themselves.
     */
    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, UnsupportedVersionActivity::class.java)
        }
    }
}
