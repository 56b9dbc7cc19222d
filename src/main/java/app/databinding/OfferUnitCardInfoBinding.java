/*
 * Abstract binding for an offer card info row with an icon and a text view, plus static helpers
 * that inflate its layout and return the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.IconView;

public abstract class OfferUnitCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final IconView icon;

  @NonNull
  public final AppCompatTextView text;

  protected OfferUnitCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconView icon, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static OfferUnitCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferUnitCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the returned root is not added to any view group,
    // so the caller must add it itself.
    return (OfferUnitCardInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(

        inflater,
      app.resources2.LayoutIds.offer_unit_card_info_description_view,
      null,
      false,
      component);
  }
}
