/*
 * Holds the container and loading dots of the loading_view layout, and inflates that layout
 * without any parent.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.view.android.LoadingDotsView;

public abstract class LoadingViewBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final LoadingDotsView loadingDots;

    protected LoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, LoadingDotsView loadingDots) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingDots = loadingDots;
    }

    public static LoadingViewBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingViewBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the caller gets a detached root and must add it
        // to a hierarchy. The root's layout_ size attributes are not turned into LayoutParams at
        // inflation, because there is no parent to build them from.
        return (LoadingViewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.loading_view, null, false, component);
    }
}
