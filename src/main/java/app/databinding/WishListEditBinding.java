/*
 * Binds one wish-list entry to an edit row held in a ViewSwitcher, where a checkbox shows whether
 * the item is checked and a text field shows its name. setListItem and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings then takes the flags under the lock, zeroes
 * them, and copies the item's checked state and name into the views. The view model is observed
 * through local field 0, whose changes arrive via onFieldChange.
 */
package app.databinding;

import app.models.wishlist.WishListItem;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.ui.screens.wishlist.WishListEditViewModel;

public class WishListEditBinding extends WishListCreateItemBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // The add button and the edit container are found by id into slots 3 and 4, while the
    // switcher, checkbox and text field fill slots 0 to 2.
    viewIdMap.put(ViewIds.b_add, 3);
    viewIdMap.put(ViewIds.container_edit, 4);
  }

  /**
   * Bits: 0x1 is a view-model change, 0x2 a new list item and 0x4 a full refresh from
   * invalidateAll, which the constructor runs to replace the initial -1.
   */
  private long dirtyFlags = -1;

  public WishListEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  private WishListEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, and onFieldChange maps local field 0 to the view model.
    super(bindingComponent, root, 1
      , (AppCompatButton) bindings[3]
      , (CheckBox) bindings[1]
      , (LinearLayout) bindings[4]
      , (EditText) bindings[2]
      , (ViewSwitcher) bindings[0]
    );
    this.checkBox.setTag(null);
    this.nameInput.setTag(null);
    this.viewSwitcher.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 30 goes to setListItem and id 59 to setViewModel; any other id returns false to tell the
    // caller the variable is not part of this layout.
    if (30 == variableId) {
      setListItem((WishListItem) variable);
    }
    else if (59 == variableId) {
      setViewModel((WishListEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListItem(@Nullable WishListItem ListItem) {
    this.listItem = ListItem;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable WishListEditViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private boolean onModelChanged(WishListEditViewModel viewModel, int fieldId) {
    // Only fieldId 0 counts as a change of the model and sets bit 0x1; any other field id is
    // reported as unhandled.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onModelChanged((WishListEditViewModel) object, fieldId);
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WishListItem listItem = this.listItem;

    String listItemName = null;
    boolean listItemChecked = false;

    if ((dirtyFlags & 0x6L) != 0) {

        // A null list item leaves the checkbox unchecked and sets the name field to null text.
        if (listItem != null) {
          listItemChecked = listItem.isChecked();
          listItemName = listItem.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, listItemChecked);
      TextViewBindingAdapter.setText(this.nameInput, listItemName);
    }
  }
}
