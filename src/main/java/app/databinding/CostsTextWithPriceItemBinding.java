/*
 * Holds a cost row's container, info icon, label and price views, and offers two inflate methods.
 * The three-argument form passes the default component from DataBindingUtil to the four-argument
 * form. That form inflates costs_text_with_price_item through inflateInternal, which supplies the
 * concrete binding class.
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
 * A cost breakdown row with a label, an info icon and a price (costs_text_with_price_item).
 */
public abstract class CostsTextWithPriceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final AppCompatImageView ctwpiInfo;
  @NonNull
  public final AppCompatTextView ctwpiLabel;
  @NonNull
  public final AppCompatTextView ctwpiPrice;

  /**
   * The label and the price are both AppCompatTextView, so a subclass that swaps them still
   * compiles.
   */
  protected CostsTextWithPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout container
      , AppCompatImageView ctwpiInfo
      , AppCompatTextView ctwpiLabel
      , AppCompatTextView ctwpiPrice
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ctwpiInfo = ctwpiInfo;
    this.ctwpiLabel = ctwpiLabel;
    this.ctwpiPrice = ctwpiPrice;
  }

  @NonNull
  public static CostsTextWithPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CostsTextWithPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: with attachToRoot false, the view takes
    // root's layout params but is not added to root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.costs_text_with_price_item, root, attachToRoot, component);
  }
}
