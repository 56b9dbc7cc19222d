/*
 * Abstract binding holder for gallery_overview_fragment, exposing its PersistentStateRecyclerView
 * and toolbar as final fields. The two static factories either inflate the layout or attach to a
 * view already inflated from it, and both use the default binding component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Binding of gallery_overview_fragment: the toolbar over the list of the offer's images.
 */
public abstract class GalleryOverviewFragmentBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.teldevo.shared.view.android.PersistentStateRecyclerView rvGalleryOverview;
  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  protected GalleryOverviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.teldevo.shared.view.android.PersistentStateRecyclerView rvGalleryOverview
    , Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGalleryOverview = rvGalleryOverview;
    this.toolbar = toolbar;
  }

  @androidx.annotation.NonNull
  public static GalleryOverviewFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return (GalleryOverviewFragmentBinding)androidx.databinding.ViewDataBinding.<GalleryOverviewFragmentBinding>inflateInternal(inflater, LayoutIds.gallery_overview_fragment, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static GalleryOverviewFragmentBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an existing view tree instead of inflating a new one. The layout id tells the runtime
    // which binding class to build, so the view is expected to be the root inflated from
    // gallery_overview_fragment.
    return (GalleryOverviewFragmentBinding)androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, LayoutIds.gallery_overview_fragment);
  }
}
