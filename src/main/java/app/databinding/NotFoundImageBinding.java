/*
 * Binds the not-found item layout: the root FrameLayout fills slot 0 and the view with id
 * slnfiNotFoundImage fills slot 1, which becomes the base class contentView. There are no
 * variables or observed fields, so the rebind forced by the constructor only clears the dirty
 * flags.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NotFoundImageBinding extends SearchListNotFoundItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    // The id table lets mapBindings find the image view by its id and put it in slot 1 of the
    // two-slot bindings array.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.slnfiNotFoundImage, 1);
  }

  // State
  private long dirtyFlags = -1;

  // views
  @NonNull
  private final FrameLayout container;


  public NotFoundImageBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }

  private NotFoundImageBinding(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View root, @NonNull final Object[] bindings
  ) {
    super(bindingComponent, root, 0
      , (View) bindings[1]
    );
    // The container is kept in a private field here, since the base class exposes only
    // contentView.
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 stands for the whole layout; executeBindings writes nothing and only sets the flags
      // back to 0.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

//region properties

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

//endregion

//region bindings

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
//endregion

}
