/*
 * Abstract base that exposes a label text view and a loading dots view from the gallery progress
 * indicator layout, with static inflate helpers. The three-argument inflate passes the default
 * binding component to the four-argument form. That form inflates view_gallery_progress_indicator
 * through ViewDataBinding.inflateInternal and returns the binding.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.view.android.LoadingDotsView;

public abstract class ViewGalleryProgressBinding extends ViewDataBinding {
  public final AppCompatTextView labelView;

  public final LoadingDotsView progressView;

  protected ViewGalleryProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelView, LoadingDotsView progressView) {
    // The concrete binding supplies both views after locating them, and they are assigned once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.progressView = progressView;
  }

  public static ViewGalleryProgressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewGalleryProgressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewGalleryProgressBinding>inflateInternal(inflater, LayoutIds.view_gallery_progress_indicator, root, attachToRoot, component);
  }
}
