/*
 * Abstract binding for a filter row with a checkbox, a label and its root layout. It holds one
 * bindable DordaTixFilter that subclasses store and apply through setFilter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.common.model.filters.DordaTixFilter;

public abstract class DordaTixFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Set only through setFilter, which is marked to accept null, so this field may be null.
   */
  @Bindable
  protected DordaTixFilter filter;

  protected DordaTixFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, ConstraintLayout rootLayout,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.label = label;
  }

  public abstract void setFilter(@Nullable DordaTixFilter filter);
}
