/*
 * Sets the four collaborators of a HelpActivity, one static method per field. Each is a plain
 * assignment that overwrites any earlier value, null included. No setter depends on another, so
 * they can be called in any order.
 */
package app.help;

import app.args.UriArgs;
import app.config2.DataLoader;
import app.di.AppConfig;
import app.di.UserSession;

import com.teldevo.ui.screens.help.HelpActivity;

public abstract class HelpActivityInjector {

	public static void setAppConfig(HelpActivity activity, AppConfig appConfig) {
		activity.appConfig = appConfig;
	}

	public static void setOpenCustomTabRouteFactory(HelpActivity activity, UriArgs uriArgs) {
		activity.openCustomTabRouteFactory = uriArgs;
	}

	public static void setRemoteConfig(HelpActivity activity, DataLoader dataLoader) {
		activity.remoteConfig = dataLoader;
	}

	public static void setUserSession(HelpActivity activity, UserSession userSession) {
		activity.userSession = userSession;
	}
}
