/*
 * Concrete property id binding that shows a fixed label and the given id in two private text
 * views. setPropertyId stores the string, sets flag 0x1 and requests a rebind. executeBindings
 * then writes the label only on a full invalidation and writes the id on either bit. With no
 * observed fields, the id text changes only when setPropertyId is called again.
 */
package app.databinding;

import app.resources.StringResourceIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class PropertyIdItemBindingImpl extends PropertyIdItemBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // With no id map, all three views (container, label and value) are found by tag in slots 0 to
    // 2.
    viewIdMap = null;
  }

  private final AppCompatTextView idLabel;

  private final AppCompatTextView idValue;

  public PropertyIdItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private PropertyIdItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    this.idLabel = (AppCompatTextView) bindings[1];
    this.idLabel.setTag(null);
    this.idValue = (AppCompatTextView) bindings[2];
    this.idValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // 40 matches the id setPropertyId passes to notifyPropertyChanged; any other id returns false.
    if (40 == variableId) {
      setPropertyId((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPropertyId(String PropertyId) {
    this.propertyId = PropertyId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String propertyId = this.propertyId;
    // 0x3 covers both bits, so the value text is rewritten both on a new id and on invalidateAll.
    long dirtyFlagsAndBatch1 = dirtyFlags & 0x3L;
    if ((dirtyFlags & 0x2L) != 0) {
      // Example: after the first bind, setPropertyId sets only 0x1, so this branch is skipped and
      // the label keeps the resource text followed by a colon.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idLabel, idLabel.getResources().getString(StringResourceIds.app_details_property_id) + ":");
    }
    if (dirtyFlagsAndBatch1 != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, propertyId);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): propertyId
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
