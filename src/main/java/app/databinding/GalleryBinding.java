/*
 * Abstract data-binding holder for the gallery_activity layout. It exposes the page indicator
 * label, the toolbar and the ViewPager2 as final fields that the constructor sets once. Its
 * inflate method builds a concrete binding from the layout through the default binding component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of gallery_activity: the toolbar, the image pager and the "position/count" label.
 */
public abstract class GalleryBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppCompatTextView pageIndicator;
  @androidx.annotation.NonNull
  public final Toolbar toolbar;
  @androidx.annotation.NonNull
  public final ViewPager2 vpGallery;

  protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatTextView pageIndicator
    , Toolbar toolbar
    , ViewPager2 vpGallery
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.toolbar = toolbar;
    this.vpGallery = vpGallery;
  }

  @androidx.annotation.NonNull
  public static GalleryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates LayoutIds.gallery_activity and returns the binding that the
    // data-binding runtime creates for that layout; the cast narrows the result to this type.
    return (GalleryBinding)androidx.databinding.ViewDataBinding.<GalleryBinding>inflateInternal(inflater, LayoutIds.gallery_activity, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
