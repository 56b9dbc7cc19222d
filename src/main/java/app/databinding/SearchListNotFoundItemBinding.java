/*
 * Base binding for the search_list_not_found_item layout that exposes its one content view and
 * inflates the layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListNotFoundItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final View contentView;


  /**
   * contentView arrives already resolved by the subclass from its bindings array.
   */
  protected SearchListNotFoundItemBinding(@NonNull final Object bindingComponent,
                                          @NonNull final View root, final int variableCount,
                                          @NonNull final View contentView
  ) {
    super(bindingComponent, root, variableCount
    );
    this.contentView = contentView;
  }

  @NonNull
  public static SearchListNotFoundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, null if none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchListNotFoundItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                                   Object bindingComponent) {
    // The cast holds only if the layout id is mapped to a subclass of this type; otherwise a
    // ClassCastException is thrown.
    return (SearchListNotFoundItemBinding) ViewDataBinding
      .inflateInternal(inflater, LayoutIds.search_list_not_found_item, root, attachToRoot, bindingComponent);
  }
}
