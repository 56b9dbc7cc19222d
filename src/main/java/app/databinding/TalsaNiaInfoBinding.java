/*
 * Abstract binding for the help info layout with an app bar, a coordinator, a list container, a
 * recycler, a no-answer text and a toolbar. bind wraps a view that is already inflated rather than
 * inflating one. It uses the default component, and bindWithComponent hands the view and
 * LayoutIds.details_help_info_activity to ViewDataBinding.bind.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;
import android.widget.LinearLayout;

public abstract class TalsaNiaInfoBinding extends androidx.databinding.ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
  @androidx.annotation.NonNull
  public final LinearLayout listContainer;
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView noAnswerText;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected TalsaNiaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.appbar.AppBarLayout appBar
    , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
    , LinearLayout listContainer
    , androidx.recyclerview.widget.RecyclerView recycler
    , androidx.appcompat.widget.AppCompatTextView noAnswerText
    , androidx.appcompat.widget.Toolbar toolbar
  ) {
    // The six views are stored in fields of the same name, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.listContainer = listContainer;
    this.recycler = recycler;
    this.noAnswerText = noAnswerText;
    this.toolbar = toolbar;
  }

  @androidx.annotation.NonNull
  public static TalsaNiaInfoBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Uses the app-wide default component.
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static TalsaNiaInfoBinding bindWithComponent(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
    // The layout ID selects which generated binding is built for the view, and the result is cast
    // to this type.
    return (TalsaNiaInfoBinding)bind(component, view, LayoutIds.details_help_info_activity);
  }
}
