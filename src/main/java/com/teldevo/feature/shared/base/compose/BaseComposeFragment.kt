/*
 * Hosts a Compose UI inside a fragment. onCreateView applies the system bar style and returns a
 * ComposeView whose content is renderThemed. renderThemed provides LocalTag with the concrete
 * class's simple name, wraps everything in AppTheme with a light or dark scheme, and calls
 * renderContent, which by default calls the subclass's composeContent. Subclasses change bar
 * appearance by overriding the open style properties, and the style is applied again on every
 * resume. The three lateinit dependencies must be assigned before onCreateView runs, or reading
 * them throws UninitializedPropertyAccessException.
 */
package com.teldevo.feature.shared.base.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import base.LayoutFragment
import offerprice.OfferPriceSource
import app.theme2.AppTheme
import app.theme2.LocalTag
import app.holder.WindowStyler
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import app.navigation.BackPressHandler
import app.pages.PageFragment
import app.booking.util.SystemBarStyle
import app.booking.util.SystemBarStyle.ElementColor
import app.theme.ThemeProvider

abstract class BaseComposeFragment : LayoutFragment(0), BackPressHandler {
    lateinit var currentThemeInteractor: ThemeProvider

    lateinit var systemBarStyleInteractor: WindowStyler

    /**
     * Read only when the fragment is a PageFragment, inside renderThemed.
     */
    lateinit var bottomNavigationBarHeightGetter: OfferPriceSource

    /**
     * Passed to applyStyle together with both bar styles.
     */
    protected open val lightStatusBars: Boolean = false

    /**
     * Nullable, and passed to applyStyle as is, like navigationBarStyle.
     */
    protected open val statusBarStyle: SystemBarStyle? = SystemBarStyle(0, ElementColor.THEMED_DARK)

    protected open val navigationBarStyle: SystemBarStyle? = SystemBarStyle(0, ElementColor.THEMED_DARK)

    /**
     * When false, applySystemBarStyle returns without touching the window, so the three style
     * properties have no effect.
     */
    protected open val edgeToEdgeEnabled: Boolean = true

    /**
     * The Int constructor of WindowInsets takes pixels, and only the bottom edge is set here.
     */
    private fun bottomInsetsFor(height: Int): WindowInsets = WindowInsets(bottom = height)

    @Composable
    abstract fun composeContent()

    @Composable
    open fun renderThemed() {
        CompositionLocalProvider(
            LocalTag provides this::class.simpleName,
        ) {
            // Picks the color scheme passed to AppTheme below.
            val isLightTheme = currentThemeInteractor.isLightTheme()
            AppTheme.theme(
                colors = AppTheme.colorScheme(isLightTheme),
            ) {
                // Only PageFragment subclasses get bottom padding: the height emitted by heightFlow
                // plus the system navigation bar inset. Until the flow emits, the height is 0, so
                // the first layout has only the navigation bar inset.
                Box(
                    modifier = if (this@BaseComposeFragment is PageFragment<*>) {
                        // Example: heightFlow emits 120 and the navigation bar inset is 63, so the
                        // bottom padding is 183 px.
                        Modifier
                            .windowInsetsPadding(
                                bottomInsetsFor(
                                    height = bottomNavigationBarHeightGetter
                                        .heightFlow
                                        .collectAsState(initial = 0)
                                        .value,
                                ).add(WindowInsets.navigationBars),
                            )
                    } else {
                        Modifier
                    },
                ) {
                    renderContent()
                }
            }
        }
    }

    /**
     * Open hook, so a subclass can wrap or replace composeContent and still keep the theme and
     * padding from renderThemed.
     */
    @Composable
    open fun renderContent() {
        composeContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs before the view exists, but the fragment is already attached, so requireActivity
        // and requireContext succeed.
        applySystemBarStyle()
        return ComposeView(
            context = inflater.context,
        ).apply {
            setContent {
                renderThemed()
            }
        }
    }

    /**
     * Reapplied on every resume, so coming back from another screen restores this fragment's bar
     * style.
     */
    override fun onResume() {
        applySystemBarStyle()
        super.onResume()
    }

    /**
     * Returns false by default; subclasses override it to handle back presses themselves.
     */
    override fun onBackPressed(): Boolean = false

    /**
     * Protected so a subclass can reapply the style after its style properties change.
     */
    protected fun applySystemBarStyle() {
        if (!edgeToEdgeEnabled) return
        this.systemBarStyleInteractor.applyStyle(
            requireActivity().window,
            requireContext(),
            statusBarStyle,
            navigationBarStyle,
            lightStatusBars,
        )
    }
}
