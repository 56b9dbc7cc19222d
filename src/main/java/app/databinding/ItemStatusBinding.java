/*
 * Declares typed fields for a status item's button, container, label and value text, plus two
 * @Bindable inputs, a count and an enabled flag, that subclasses set through the abstract setters.
 * No factory method is declared, so instances come only from subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatTextView valueText;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected Boolean mEnabled;

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, LinearLayout container, TextView label,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.label = label;
    this.valueText = valueText;
  }

  /**
   * Takes a boxed value, so null is a legal argument the subclass must handle.
   */
  public abstract void setCount(@Nullable Integer count);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
