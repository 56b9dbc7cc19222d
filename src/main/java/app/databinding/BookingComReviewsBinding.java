/*
 * Binds a fixed reviews header layout to the fields of HeaderContentView: a check icon, title,
 * subtitle, powered-by text and logo, with no data variables. The public constructor maps the
 * inflated tree into an array, and the private one casts each slot into its superclass field. A
 * binding pass only clears the pending flag.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BookingComReviewsBinding extends HeaderContentView {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the five ids take
   * slots 1 to 5 and mapBindings is asked for 6 slots.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ViewIds.iv_reviews_bookingcom_check, 1);
    viewIdMap.put(ViewIds.tv_reviews_bookingcom_title, 2);
    viewIdMap.put(ViewIds.tv_reviews_bookingcom_subtitle, 3);
    viewIdMap.put(ViewIds.tv_reviews_bookingcom_poweredby, 4);
    viewIdMap.put(ViewIds.iv_reviews_bookingcom_logo, 5);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 straight
   * away.
   */
  private long dirtyFlags = -1;
  public BookingComReviewsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  private BookingComReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's lookup tag after mapping, then setRootTag stores this binding on the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, Object variable) {
    // No variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
