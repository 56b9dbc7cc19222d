/*
 * Generic fragment base that ties a data-binding layout to a ScreenPresenter and forwards
 * lifecycle callbacks to it. inject runs in onAttach, before onCreateView, so the layout id and
 * presenter can be set there. onCreateView then inflates the layout, and onActivityCreated binds
 * it, initializes the presenter and subscribes to its routes. onDestroy releases the presenter and
 * drops both references.
 */
package app.ui4;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.logging.AppErrorCategory;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.base2.Route;

public abstract class BaseFragment<V extends ScreenPresenter, B extends ViewDataBinding> extends FragmentBase {
	/**
	 * Stays zero until setLayoutId is called; onCreateView passes it to DataBindingUtil.inflate
	 * unchanged.
	 */
	private int layoutId;
	protected B binding;
	protected V presenter;

	protected void onNavigationError(Throwable e) {
		// Stream errors are wrapped, logged as ERROR under the core category and not rethrown, so
		// the fragment keeps running.
		HtgErrorUtils.logThrowable(new IllegalStateException("Navigation request has failed.", e), AppErrorCategory.INSTANCE.getCore(), null, Severity.ERROR);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The subclass hook runs before presenter.initialize, so binding setup is in place before
		// the presenter starts.
		bindView(binding);
		presenter.initialize(savedInstanceState);

		// The route stream is composed with getLifecycleProvider() before subscribing; each Route
		// goes to navigate, and errors go to onNavigationError.
		presenter.getRouteEvents().compose(getLifecycleProvider())
				.subscribe(this::navigate, this::onNavigationError);
		// The presenter is set under binding variable id 59, and executePendingBindings applies it
		// at once rather than on the next frame.
		binding.setVariable(59, presenter);
		binding.executePendingBindings();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A true result means the presenter consumed the event, so the superclass only sees
		// unhandled results.
		if (!presenter.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		inject(context);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling the dialog is treated as a back press; if the presenter handles it,
		// super.onCancel is skipped and the default cancel handling does not run.
		if (!presenter.onBackPressed()) {
			super.onCancel(dialog);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToParent is false because the fragment framework attaches the returned root view
		// itself.
		binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		// Only this callback checks for a null presenter; the other callbacks assume setPresenter
		// has run.
		if (presenter != null) {
			presenter.release();
		}

		// References are cleared after release so the destroyed fragment no longer holds the
		// presenter or the binding.
		presenter = null;
		binding = null;

		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		presenter.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.onStart();
	}

	protected abstract void inject(Context context);

	/**
	 * Empty by default; subclasses override it to set up the binding before the presenter is
	 * initialized.
	 */
	protected void bindView(B binding) {
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public void setPresenter(V screenPresenter) {
		presenter = screenPresenter;
	}

	protected void navigate(Route route) {
		// Each route starts itself, with this fragment as its origin.
		route.startFromFragment(this);
	}
}
