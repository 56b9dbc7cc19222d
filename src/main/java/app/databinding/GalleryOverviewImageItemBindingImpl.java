/*
 * Concrete binding for the gallery image item with no variables and no observed fields, so binding
 * only clears its dirty flag. The public constructor lets mapBindings walk the view tree into a
 * three-slot array, and the private one unpacks it. Slot 0 is the tagged root container, and slots
 * 1 and 2 are the card and the image, found by the ids in viewIdMap.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GalleryOverviewImageItemBindingImpl extends GalleryOverviewImageItemBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // These views are found by id rather than by tag. The numbers are their slots in the bindings
    // array, so they must stay below the count of 3 given to mapBindings.
    viewIdMap.put(ViewIds.goiiImageContainer, 1);
    viewIdMap.put(ViewIds.goiiImage, 2);
  }

  public GalleryOverviewImageItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private GalleryOverviewImageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
