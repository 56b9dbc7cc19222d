/*
 * Presenter base that keeps the Context it was built with and resolves string resources through
 * it; the two-argument constructor turns automatic screen tracking on by passing true.
 */
package app.ui4;

import android.content.Context;

import app.tracking.Tracker;

public abstract class ContextPresenter extends BaseViewModel {
	private final Context context;

	public ContextPresenter(Context context, Tracker tracker) {
		this(context, tracker, true);
	}

	public ContextPresenter(Context context, Tracker tracker, boolean autoTrackScreen) {
		super(tracker, autoTrackScreen);
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public String getString(int id) {
		return context.getString(id);
	}
}
