/*
 * Holds a cost row's container, info icon and label, and offers two inflate methods. The
 * three-argument form takes the default component from DataBindingUtil and delegates to the
 * four-argument form. That form inflates the costs_text_item layout through inflateInternal and
 * returns the binding it creates.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A cost breakdown row of text with an info icon (costs_text_item).
 */
public abstract class CostsTextItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final AppCompatImageView ctiInfo;
  @NonNull
  public final AppCompatTextView ctiLabel;

  protected CostsTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout container
      , AppCompatImageView ctiInfo
      , AppCompatTextView ctiLabel
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ctiInfo = ctiInfo;
    this.ctiLabel = ctiLabel;
  }

  @NonNull
  public static CostsTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CostsTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding class comes from inflateInternal for this layout id, not from this
    // abstract class.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.costs_text_item, root, attachToRoot, component);
  }
}
