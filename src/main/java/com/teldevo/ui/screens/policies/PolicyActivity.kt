/*
 * Shows a titled policy text screen built entirely from three intent extras, which createIntent
 * writes and shouldCreate checks. createViewModel turns the extras into the view model, and
 * bindViewModel adapts the toolbar to wide or narrow screens.
 */
package com.teldevo.ui.screens.policies

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui4.BaseActivity2
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.databinding.ToolbarBinding
import app.resources.DrawableRes2
import app.util2.ScreenInfo
import app.errors2.HtgErrorUtils
import app.insets.InsetsTracker
import shared.screen.TitledTrackingScreenModel
import app.resources2.LayoutIds
import app.ui.common.ViewUtils

class PolicyActivity : BaseActivity2<ToolbarBinding, TitledTrackingScreenModel>() {

    override fun shouldCreate(savedInstanceState: Bundle?): Boolean {
        // All three extras must be present. If any is missing, an error is logged under the
        // policies category and false is returned.
        if (intent.hasExtra(EXTRA_CONTENT) && intent.hasExtra(EXTRA_TITLE) && intent.hasExtra(EXTRA_TRACKING_SCREEN)) {
            return true
        }
        HtgErrorUtils.logThrowableWithDefaults(
            NullPointerException("The required extras are invalid or missing. The screen could not be opened."),
            AppErrorCategory.policies,
        )
        return false
    }

    override fun getLayoutId(): Int {
        return LayoutIds.policy_activity
    }

    override fun bindViewModel(binding: ToolbarBinding, viewModel: TitledTrackingScreenModel) {
        val screenInfo = ScreenInfo.instance
        // On wide screens, scroll flags of 0 stop the toolbar from scrolling away. Narrow screens
        // instead pad the toolbar and the content container by the top and bottom insets.
        if (screenInfo.isWide) {
            if (binding.toolbar.layoutParams is AppBarLayout.LayoutParams) {
                val toolbarLayoutParams = binding.toolbar.layoutParams
                (toolbarLayoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            }
        } else {
            InsetsTracker(binding.root, InsetsTracker.InsetsListener { top, bottom ->
                ViewUtils.applyTopInset(binding.toolbar, top)
                ViewUtils.applyBottomInset(binding.contentContainer, bottom)
            })
        }
        apply(
            binding.toolbar,
            true,
            true,
            false,
            if (screenInfo.isWide) DrawableRes2.ic_close_24dp else DrawableRes2.ic_arrow_left_light_24dp,
        )
        // Keeps the added spacing at 0 and multiplies the line height by 1.2.
        binding.titleText.setLineSpacing(0f, 1.2f)
    }

    override fun createViewModel(savedInstanceState: Bundle?): TitledTrackingScreenModel {
        // Each !! throws if its extra is absent.
        val title = intent.getStringExtra(EXTRA_TITLE)!!
        val content = intent.getStringExtra(EXTRA_CONTENT)!!
        val trackingScreenName = intent.getStringExtra(EXTRA_TRACKING_SCREEN)!!
        // valueOf needs an exact enum name. createIntent stores trackingScreen.name, so a screen
        // passed as BOOKING_USER is read back as BOOKING_USER.
        val trackingScreen = TrackingScreen.valueOf(trackingScreenName)
        return TitledTrackingScreenModel(tracker, title, content, trackingScreen)
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_CONTENT = "extra_content"
        private const val EXTRA_TRACKING_SCREEN = "extra_tracking_screen"

        /**
         * Writes every extra that shouldCreate requires, with the enum stored by name.
         */
        fun createIntent(context: Context, title: String, content: String, trackingScreen: TrackingScreen): Intent {
            return Intent(context, PolicyActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_TRACKING_SCREEN, trackingScreen.name)
        }
    }
}
