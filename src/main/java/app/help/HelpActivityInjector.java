package app.help;

import app.args.UriArgs;
import app.config2.DataLoader;
import app.di.AppConfig;
import app.di.UserSession;

import com.teldevo.ui.screens.help.HelpActivity;

/**
 * Static setters that each assign one activity field of the same type.
 */
public abstract class HelpActivityInjector {

	public static void setRouter(HelpActivity activity, AppConfig appConfig) {
		activity.preferences = appConfig;
	}

	public static void setAnalytics(HelpActivity activity, UriArgs uriArgs) {
		activity.openCustomTabRouteFactory = uriArgs;
	}

	public static void setSession(HelpActivity activity, DataLoader dataLoader) {
		activity.viewModelFactory = dataLoader;
	}

	public static void setCallbacks(HelpActivity activity, UserSession userSession) {
		activity.userSession = userSession;
	}
}
