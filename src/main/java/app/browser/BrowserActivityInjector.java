/*
 * Injects collaborators into a BasicBrowserActivity from outside it. Each static method assigns
 * its second argument straight to one field of the given activity and replaces whatever was there.
 * There is no null check, so a null argument clears that field. The setters share no state, and no
 * call depends on another, so they can run in any order.
 */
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
 * Static setters that write one field each of the activity.
 */
public abstract class BrowserActivityInjector {

	public static void setAdminServerSettings(BasicBrowserActivity activity, AdminSettings adminSettings) {
		activity.adminServerSettings = adminSettings;
	}

	/**
	 * The AppConfig is stored under sessionStore, and the UserSession further down under
	 * appSettings. Search by these field names, not by type names, when tracing where the values
	 * are read.
	 */
	public static void setSessionStore(BasicBrowserActivity activity, AppConfig appConfig) {
		activity.sessionStore = appConfig;
	}

	public static void setOpenCustomTabRouteFactory(BasicBrowserActivity activity, UriArgs uriArgs) {
		activity.openCustomTabRouteFactory = uriArgs;
	}

	/**
	 * Stores the cookies in powerUser.
	 */
	public static void setPowerUser(BasicBrowserActivity activity, PowerUserCookies powerUserCookies) {
		activity.powerUser = powerUserCookies;
	}

	public static void setRemoteConfig(BasicBrowserActivity activity, DataLoader dataLoader) {
		activity.remoteConfig = dataLoader;
	}

	public static void setUserAgent(BasicBrowserActivity activity, UserAgent userAgent) {
		activity.userAgent = userAgent;
	}

	public static void setAppSettings(BasicBrowserActivity activity, UserSession userSession) {
		activity.appSettings = userSession;
	}
}
