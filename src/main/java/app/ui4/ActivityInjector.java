/*
 * Static setters that write dependencies straight into a BaseActivity's protected fields. They
 * must run before BaseActivity.onActivityResult, which uses router and analytics with no null
 * check.
 */
package app.ui4;

import app.format.EnvironmentSettings;
import app.signin.SignInProvider;
import app.tracking.Tracker;
import auth.credentials2.CredentialFlowController;

public abstract class ActivityInjector {
	public static void setRouter(BaseActivity instance, CredentialFlowController router) {
		instance.router = router;
	}

	public static void setTrackingHelper(BaseActivity instance, EnvironmentSettings trackingHelper) {
		instance.trackingHelper = trackingHelper;
	}

	public static void setAnalytics(BaseActivity instance, SignInProvider analytics) {
		instance.analytics = analytics;
	}

	public static void setSettings(BaseActivity instance, Tracker settings) {
		instance.settings = settings;
	}
}
