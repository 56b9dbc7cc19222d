/*
 * Exposes the single label text view of the search_legal_info_item layout. The three-argument
 * inflate supplies the default binding component. The four-argument one passes the layout id to
 * ViewDataBinding.inflateInternal, whose concrete binding receives the label through the protected
 * constructor.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchLegalInfoItemBinding extends ViewDataBinding {
  public final AppCompatTextView label;

  protected SearchLegalInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public static SearchLegalInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchLegalInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchLegalInfoItemBinding>inflateInternal(inflater, LayoutIds.search_legal_info_item, root, attachToRoot, component);
  }
}
