/*
 * Contract that BaseFragment drives: lifecycle callbacks are forwarded one to one, and the boolean
 * results of onActivityResult and onBackPressed tell the caller whether the event was consumed.
 */
package app.ui4;

import android.content.Intent;
import android.os.Bundle;

import com.teldevo.shared.common.tracking.TrackingScreen;

import navigation.routes.RouteLifecycle;

public interface ScreenPresenter extends RouteLifecycle {
	boolean isReady();

	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	boolean onBackPressed();

	void onPause();

	void onResume();

	void onSaveInstanceState(Bundle outState);

	void onStart();

	void release();

	TrackingScreen getTrackingScreen();

	void initialize(Bundle savedInstanceState);

	/**
	 * Stage lists lifecycle phases in order; entries gives a Kotlin EnumEntries view of them.
	 */
	enum Stage {
		CREATE,
		START,
		RESUME,
		PAUSE,
		DESTROY;

		private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
	}
}
