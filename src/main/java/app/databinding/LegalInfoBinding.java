/*
 * Binds a layout with one text view found by id and no variables. setVariable and onFieldChange
 * always return false, and executeBindings only clears the dirty flag. The text view is passed to
 * the superclass constructor. The root's tag is cleared before invalidateAll schedules the first,
 * empty pass.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LegalInfoBinding extends SearchLegalInfoItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The message view sits in slot 1 and the root linear layout in slot 0, which is why
    // mapBindings is given two slots.
    sViewsWithIds.put(ViewIds.tv_legal_info_message, 1);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LegalInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LegalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no observable is bound.
    super(bindingComponent, root, 0
          , (AppCompatTextView) bindings[1]
          );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so any pass after invalidateAll resets it to 0.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
