/*
 * Holds the three text views of the costs_total_price_item layout and creates itself by inflating
 * that layout. The three-argument inflate fills in the default binding component and passes the
 * call to the four-argument one. That one hands the layout id to ViewDataBinding.inflateInternal,
 * and the concrete binding it builds receives the views through the protected constructor.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CostsTotalPriceItemBinding extends ViewDataBinding {
  public final AppCompatTextView ctpiDescription;

  public final AppCompatTextView ctpiTitle;

  public final AppCompatTextView ctpiPrice;

  protected CostsTotalPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ctpiDescription, AppCompatTextView ctpiTitle, AppCompatTextView ctpiPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctpiDescription = ctpiDescription;
    this.ctpiTitle = ctpiTitle;
    this.ctpiPrice = ctpiPrice;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
   * supplies layout parameters and the new view is not added to it.
   */
  public static CostsTotalPriceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CostsTotalPriceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CostsTotalPriceItemBinding>inflateInternal(inflater, LayoutIds.costs_total_price_item, root, attachToRoot, component);
  }
}
