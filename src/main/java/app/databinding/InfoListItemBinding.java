/*
 * Abstract binding for an info list row holding a container, an icon and a label, plus the
 * InfoListItem that a subclass binds through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldevo.data.models.details.InfoListItem;
import com.teldevo.ui.views.IconView;

public abstract class InfoListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView label;

  protected InfoListItem mItem;

  protected InfoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, IconView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  /**
   * Accepts null, so an implementation must cope with a row that has no item.
   */
  public abstract void setItem(@Nullable InfoListItem item);
}
