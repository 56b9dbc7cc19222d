/*
 * Base activity holding four collaborators set from outside. It forwards each activity result to
 * the superclass, then analytics, then router, and passes memory trim levels on to Glide.
 */
package app.ui4;

import android.content.Intent;

import com.bumptech.glide.Glide;

import app.format.EnvironmentSettings;
import app.signin.SignInProvider;
import app.tracking.Tracker;
import auth.credentials2.CredentialFlowController;

public abstract class BaseActivity extends com.teldevo.feature.shared.base.activity.BaseActivity {
	protected CredentialFlowController router;
	protected EnvironmentSettings trackingHelper;
	protected SignInProvider analytics;
	protected Tracker settings;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Neither analytics nor router is null-checked, so injection must finish before any result
		// arrives; both receive every result, including ones the other handled.
		analytics.handleActivityResult(requestCode, resultCode, data);
		router.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// After the framework handles it, the trim level is forwarded to Glide for this activity.
		Glide.get(this).onTrimMemory(level);
	}
}
