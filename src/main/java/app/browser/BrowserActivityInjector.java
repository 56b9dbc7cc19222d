package app.browser;

import app.args.UriArgs;
import app.config.AdminSettings;
import app.config2.DataLoader;
import app.di.AppConfig;
import app.di.PowerUserCookies;
import app.di.UserSession;
import app.state.UserAgent;

import com.teldevo.ui.screens.browser.basic.BasicBrowserActivity;

/**
 * Static setters that write one field each of the activity; the method names do not match the
 * fields, e.g. setPresenter sets adminServerSettings.
 */
public abstract class BrowserActivityInjector {

	public static void setPresenter(BasicBrowserActivity activity, AdminSettings adminSettings) {
		activity.adminServerSettings = adminSettings;
	}

	/**
	 * Stores the AppConfig in sessionStore.
	 */
	public static void setRouter(BasicBrowserActivity activity, AppConfig appConfig) {
		activity.sessionStore = appConfig;
	}

	public static void setAnalytics(BasicBrowserActivity activity, UriArgs uriArgs) {
		activity.openCustomTabRouteFactory = uriArgs;
	}

	/**
	 * Stores the cookies in powerUser, not a navigator field.
	 */
	public static void setNavigator(BasicBrowserActivity activity, PowerUserCookies powerUserCookies) {
		activity.powerUser = powerUserCookies;
	}

	public static void setSession(BasicBrowserActivity activity, DataLoader dataLoader) {
		activity.remoteConfig = dataLoader;
	}

	public static void setSettings(BasicBrowserActivity activity, UserAgent userAgent) {
		activity.userAgent = userAgent;
	}

	/**
	 * Stores the UserSession in appSettings.
	 */
	public static void setCallbacks(BasicBrowserActivity activity, UserSession userSession) {
		activity.appSettings = userSession;
	}
}
