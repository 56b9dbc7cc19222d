/*
 * Base activity that injects dependencies, applies a locale and a forced theme to its context,
 * resources and inflater, styles the system bars, and keeps content clear of left and right
 * cutouts. onCreate runs in a fixed order: inject, style the bars, set orientation, call super,
 * set the optional layout, observe actions, then install the insets listener. Two permission
 * launchers send their results to tracking. A refused notification permission also shows a
 * snackbar that links to this app's settings. Subclasses adjust behaviour through the open theme,
 * bar-style and action-observation properties and the open orientation, toolbar and home-click
 * methods.
 */
package com.teldevo.feature.shared.base.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import app.activity.ActivityActionViewModel
import com.teldevo.shared.common.tracking.TrackingScreen
import app.ui.pxToDp
import core.ActivityRef
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import layout.HtgBox
import layout.HtgModifier
import layout.HtgRow
import theme.HtgTheme
import app.search.util.ResourceFlags
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import app.holder.PushNotificationHandler
import app.holder.ScreenComponents
import app.holder.WindowStyler
import javax.inject.Inject
import fragmentviewmodel.LocaleProvider
import fragmentviewmodel.LocaleResolver
import app.lifecycle.LocaleSupport
import app.location.LocationFetcher
import app.logging.AppLogger
import app.snackbar.ActionSnackbar
import app.booking.util.SystemBarStyle
import app.theme.ThemeOverrideContext
import toolbar.ToolbarHost
import app.tracking.Tracker
import com.teldevo.R
import viewext.applyLeftInset
import viewext.applyRightInset

abstract class BaseActivity(
    @LayoutRes private var contentLayoutId: Int? = null,
) : ActivityRef(),
    HasAndroidInjector,
    ToolbarHost {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var locationRequestHelper: LocationFetcher

    @Inject
    lateinit var activityActionHandler: ActivityActionViewModel

    @Inject
    lateinit var appInteractor: ScreenComponents

    @Inject
    lateinit var brazeInteractor: PushNotificationHandler

    @Inject
    lateinit var systemBarStyleInteractor: WindowStyler

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onLocationPermissionResult(it)
    }

    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onNotificationPermissionResult(it)
    }

    /**
     * Read only when the themed context or inflater is first built lazily, so a subclass override
     * is the value that gets used.
     */
    open val themeMode: ThemeOverrideContext.ForceTheme = ThemeOverrideContext.ForceTheme.FOLLOW_APP_SETTINGS

    /**
     * Lazy because getColor needs resources, which exist only once the base context is attached.
     */
    open val transparentStyle: SystemBarStyle by lazy { createTransparentStyle() }
    open val backgroundStyle: SystemBarStyle by lazy { createGrayBackgroundStyle() }

    open val shouldObserveActions: Boolean = true

    private val forceThemeInflater: LayoutInflater by lazy { createThemedInflater() }
    /**
     * Wraps super.getBaseContext(), so it must not be first accessed before attachBaseContext has
     * run.
     */
    private val themedContext: ThemeOverrideContext by lazy { createBaseContextWrapper() }
    private var insetsBar: ComposeView? = null

    /**
     * The resolved locale is applied through LocaleSupport before super.attachBaseContext, so it
     * is set up by the time the base context is attached.
     */
    override fun attachBaseContext(context: Context) {
        val locale = LocaleResolver.resolve(LocaleProvider().provide(context))
        LocaleSupport.getInstance().setLocale(context, locale)
        super.attachBaseContext(context)
    }

    /**
     * Every layout inflated through this activity's inflater goes through the themeMode wrapper,
     * not the plain activity theme.
     */
    override fun getLayoutInflater(): LayoutInflater = forceThemeInflater

    override fun getResources(): Resources = themedContext.resources

    override fun getAssets(): AssetManager = themedContext.assets

    fun applySystemBarStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        fullScreen: Boolean = true,
    ) {
        systemBarStyleInteractor.applyStyle(window, this, statusBarStyle, navigationBarStyle, fullScreen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because applySystemBarStyles and updateOrientation below use
        // injected fields.
        AndroidInjection.inject(this)

        applySystemBarStyles(transparentStyle, backgroundStyle) // fullScreen = true

        // Orientation is set here and again in onResume, so a change in the portrait lock takes
        // effect when the activity resumes.
        updateOrientation()
        super.onCreate(savedInstanceState)

        // A null layout id means the subclass sets its own content view.
        contentLayoutId?.let {
            setContentView(it)
        }

        if (shouldObserveActions) {
            // Observed with this activity as lifecycle owner; each emitted action applies itself
            // to this activity.
            activityActionHandler.actions.observe(this) {
                it.apply(this)
            }
        }

        setupWindowInsets()
    }

    @Composable
    private fun renderInsetsBar(systemBarsInsets: Insets) {
        // Three columns: left and right strips as wide as the system bar insets in the primary
        // background colour, with a black weighted fill between them.
        HtgRow {
            HtgBox(
                modifier = HtgModifier
                    .fillMaxHeight()
                    .width(systemBarsInsets.left.pxToDp())
                    .background(HtgTheme.colors.background.primary),
                contentAlignment = Alignment.CenterEnd,
                content = {},
            )
            HtgBox(
                modifier = HtgModifier
                    .background(Color.Black)
                    .fillMaxHeight()
                    .weight(1f),
                content = {},
            )
            HtgBox(
                modifier = HtgModifier
                    .fillMaxHeight()
                    .width(systemBarsInsets.right.pxToDp())
                    .background(HtgTheme.colors.background.primary),
                contentAlignment = Alignment.CenterStart,
                content = {},
            )
        }
    }

    /**
     * Installed last, on the platform content frame, so inset passes reach this activity's root
     * children.
     */
    private fun setupWindowInsets() {
        val contentLayout = findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(
            contentLayout,
            ::onApplyWindowInsets,
        )
    }

    // With horizontal cutout/system bar insets, children are shifted and bars are drawn behind the insets.
    private fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only system bars, used to size the coloured side strips.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Combined types give the larger of the system-bar and cutout inset on each side. Example:
        // a 0px left system bar with an 80px left cutout gives cutout.left = 80, while
        // systemBars.left stays 0. So children shift 80px and the black middle column shows behind
        // the cutout.
        val cutout = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        // Only horizontal insets trigger the bars; top and bottom insets pass through untouched.
        val shouldAddInsetsBar = cutout.left > 0 || cutout.right > 0
        if (shouldAddInsetsBar) {
            (view as ViewGroup).children.filter { it !== insetsBar }.forEach { child ->
                child.applyLeftInset(cutout.left)
                child.applyRightInset(cutout.right)
            }
            // Created once and reused on later inset passes. setContent below redraws it with the
            // current widths each time.
            val bars = insetsBar ?: ComposeView(this).also {
                insetsBar = it
                // Index 0 puts the bars behind the existing children, matching the parent in both
                // directions.
                view.addView(it, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            bars.setContent { renderInsetsBar(systemBars) }
        }

        // Consumes the horizontal insets already applied as padding so descendants do not apply
        // them again. Example: left 96 and right 0 return insets with left 0.
        return if (shouldAddInsetsBar) insets.inset(cutout.left, 0, cutout.right, 0) else insets
    }

    private fun createTransparentStyle() = SystemBarStyle(
        getColor(R.color.transparent),
    )

    private fun createGrayBackgroundStyle() = SystemBarStyle(
        getColor(R.color.gray_background),
    )

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Same as setupToolbarWithIcon but takes a resource id for the up indicator.
     */
    override fun apply(toolbar: Toolbar, showHome: Boolean, showUp: Boolean, showTitle: Boolean, icon: Int) {
        setupToolbar(toolbar, showHome, showUp, showTitle)
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    private fun createBaseContextWrapper(): ThemeOverrideContext {
        // Builds on the attached base context, which already carries the locale from
        // attachBaseContext.
        return ThemeOverrideContext(themeMode, super.getBaseContext())
    }

    private fun createThemedInflater(): LayoutInflater {
        // Clones the platform inflater into a theme-override context, so inflated views resolve
        // theme attributes with themeMode.
        val origin = super.getLayoutInflater()
        val context = ThemeOverrideContext(themeMode, origin.context)
        return origin.cloneInContext(context)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home/up item is consumed here and routed to onHomeClicked. Other items fall
        // through to super.
        if (item.itemId == android.R.id.home) {
            onHomeClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    open fun onHomeClicked() {
        // Default up behaviour is the same as pressing back; subclasses may override it.
        onBackPressed()
    }

    /**
     * A grant sends an "authorized" event and then shows a notification through the push handler
     * with the location fetcher. A denial sends only a "denied" event.
     */
    private fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            tracker
                .beginScreen(TrackingScreen.LOCATION_PERMISSION)
                .withCategoryActionLabel("location_permission", "authorized")
                .send()

            brazeInteractor.showNotification(this, locationRequestHelper)
        } else {
            tracker
                .beginScreen(TrackingScreen.LOCATION_PERMISSION)
                .withCategoryActionLabel("location_permission", "denied")
                .send()
        }
    }

    private fun onNotificationPermissionResult(granted: Boolean) {
        if (granted) {
            tracker.beginScreen(TrackingScreen.NOTIFICATION_PERMISSION)
                .withCategoryActionLabel("push_notification", "permission", "allow")
                .send()
        } else {
            tracker.beginScreen(TrackingScreen.NOTIFICATION_PERMISSION)
                .withCategoryActionLabel("push_notification", "permission", "refuse")
                .send()

            // A snackbar is shown only if the content frame is found; its action opens the app
            // settings page.
            findViewById<View>(android.R.id.content)?.let { rootView ->
                ActionSnackbar(
                    R.string.app_notifications_permission_action,
                    R.string.app_notifications_permission_error,
                    R.color.primary_extra_light,
                    this::onPermissionSettingsClicked,
                    0,
                ).show(this, rootView)
            }
        }
    }

    private fun onPermissionSettingsClicked(view: View) = openAppSettings()

    override fun onResume() {
        updateOrientation()
        super.onResume()
    }

    protected fun openAppSettings() {
        // The package URI targets this app's details page. NEW_TASK opens settings in its own
        // task.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }

    protected open fun updateOrientation() {
        try {
            // Portrait is forced only when the app reports a portrait lock and the device is not a
            // tablet; otherwise the user's rotation preference applies.
            requestedOrientation = if (appInteractor.isPortraitLocked() && !ResourceFlags.isTablet(resources)) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_USER
            }
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    open fun setupToolbar(toolbar: Toolbar, showHome: Boolean, showUp: Boolean, showTitle: Boolean) {
        // The toolbar must become the support action bar before the display flags below can be
        // applied to it.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(showHome)
            setDisplayHomeAsUpEnabled(showUp)
            setDisplayShowTitleEnabled(showTitle)
        }
    }

    open fun setupToolbarWithIcon(toolbar: Toolbar, showHome: Boolean, showUp: Boolean, showTitle: Boolean, icon: Drawable?) {
        setupToolbar(toolbar, showHome, showUp, showTitle)

        supportActionBar?.setHomeAsUpIndicator(icon)
    }
}
