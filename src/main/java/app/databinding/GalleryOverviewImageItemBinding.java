/*
 * Exposes the views of the gallery_overview_image_item layout: the outer ConstraintLayout, the
 * card and the image inside it. Callers inflate it through either static inflate. The
 * three-argument form supplies the default binding component, and both end in
 * ViewDataBinding.inflateInternal, which builds the concrete binding and passes the views to the
 * protected constructor.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class GalleryOverviewImageItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final AppCompatImageView image;

  public final MaterialCardView card;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * GalleryOverviewImageItemBindingImpl passes 0.
   */
  protected GalleryOverviewImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView image, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.card = card;
  }

  public static GalleryOverviewImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GalleryOverviewImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<GalleryOverviewImageItemBinding>inflateInternal(inflater, LayoutIds.gallery_overview_image_item, root, attachToRoot, component);
  }
}
