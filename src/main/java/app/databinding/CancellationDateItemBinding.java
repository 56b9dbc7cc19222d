/*
 * Abstract holder for a cancellation timeline row with date text, refund text, a step circle and a
 * step line. Subclasses fill the four fields, and the static inflate methods build an instance
 * from the cancellation_date_item layout.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CancellationDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView refundView;

  @NonNull
  public final ImageView stepCircleView;

  @NonNull
  public final ImageView stepLineView;

  /**
   * The fields are final and set once here, in the order the subclass passes them.
   * _localFieldCount goes to ViewDataBinding as the number of observable slots.
   */
  protected CancellationDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView, TextView refundView, ImageView stepCircleView, ImageView stepLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.refundView = refundView;
    this.stepCircleView = stepCircleView;
    this.stepLineView = stepLineView;
  }

  @NonNull
  public static CancellationDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component registered as default in DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancellationDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it; root may also be null.
    return ViewDataBinding.<CancellationDateItemBinding>inflateInternal(inflater, LayoutIds.cancellation_date_item, root, attachToRoot, component);
  }
}
