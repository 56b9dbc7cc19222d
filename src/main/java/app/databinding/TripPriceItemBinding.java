/*
 * Binds a constraint layout holding three text views found by id, with no variables and no
 * observed fields. setVariable and onFieldChange always return false, and executeBindings only
 * clears the single dirty bit. The class therefore keeps the binding lifecycle and gives access to
 * the views through its superclass.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TripPriceItemBinding extends CostsTotalPriceItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The label, price and description ids map to slots 1, 2 and 3. The root constraint layout
    // takes slot 0, giving the four slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.ctpiLabel, 1);
    sViewsWithIds.put(ViewIds.ctpiPrice, 2);
    sViewsWithIds.put(ViewIds.ctpiDescription, 3);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public TripPriceItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TripPriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the slot 3, slot 1 and slot 2 views in that order, so the
    // description view comes first, then the label, then the price.
    super(bindingComponent, root, 0
          , (AppCompatTextView) bindings[3]
          , (AppCompatTextView) bindings[1]
          , (AppCompatTextView) bindings[2]
          );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so hasPendingBindings is true from construction until the first
        // pass clears it.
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
