/*
 * Abstract binding that holds an IconView and a text view, both passed in by a subclass
 * constructor, and carries no data variables of its own.
 */
package app.databinding;

import android.view.View;

public abstract class IconTextBinding2 extends androidx.databinding.ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final com.teldevo.ui.views.IconView icon;
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView text;

  protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , com.teldevo.ui.views.IconView icon
    , androidx.appcompat.widget.AppCompatTextView text
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }
}
