/*
 * Binds the filters screen layout: the constructor resolves ten views, two of which are included
 * layouts with bindings of their own, and passes them to the superclass fields. The binding has no
 * variables, so at bind time its only work is to forward to the two included bindings. A change in
 * either included binding sets a bit in mDirtyFlags through onFieldChange. executeBindings clears
 * every bit and then runs both included bindings. hasPendingBindings is true while this object or
 * either child still has unbound work.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.LoadingDotsView;

public class FiltersBinding extends GuestsFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots match the count given to mapBindings. Slot 0 is the root and slot 1 is the linear
    // layout that holds the includes. Slots 2 and 3 are the included layouts, and slots 4 to 9 are
    // the views looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The two included layouts sit inside the view at index 1, and their bindings land in slots 2
    // and 3 in the same order as the names and layout ids.
    sIncludes.setIncludes(1, 
        new String[] {"guests_selectors_view", "filters_property_item"},
        new int[] {2, 3},
        new int[] {LayoutIds.guests_selectors_view,
        LayoutIds.filters_property_item});
    // Each id maps to the slot that the private constructor casts, for example the apply button id
    // to slot 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.appbar, 4);
    sViewsWithIds.put(ViewIds.toolbar, 5);
    sViewsWithIds.put(ViewIds.nsv_filters, 6);
    sViewsWithIds.put(ViewIds.liv_indicator, 7);
    sViewsWithIds.put(ViewIds.container_bottom_button, 8);
    sViewsWithIds.put(ViewIds.b_apply, 9);
  }

  // views
  private final LinearLayout mboundView1;

  // bit 0: guestsSummary changed, bit 1: guestsHeader changed, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public FiltersBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * The casts must follow the slot indices set up above. The local field count of 2 reserves one
   * observed field per included binding, matching localFieldId 0 and 1 in onFieldChange.
   */
  private FiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
          , (AppBarLayout) bindings[4]
          , (AppCompatButton) bindings[9]
          , (CoordinatorLayout) bindings[0]
          , (LinearLayout) bindings[8]
          , (GuestsSelectorBinding) bindings[2]
          , (FilterPropertyItemBinding) bindings[3]
          , (LoadingDotsView) bindings[7]
          , (NestedScrollView) bindings[6]
          , (Toolbar) bindings[5]
          );
    // Clearing the tag removes the marker that mapBindings used to find this view.
    this.coordinator.setTag(null);
    // Registering the included bindings as contained routes their rebind requests through this
    // binding.
    setContainedBinding(this.guestsSummary);
    setContainedBinding(this.guestsHeader);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with the full-rebind bit, so hasPendingBindings stays true
    // until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone marks a full rebind. The included bindings are invalidated as well, so both
        // levels rebind together.
        mDirtyFlags = 4L;
    }
    guestsSummary.invalidateAll();
    guestsHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The own flags are checked under the lock; the child checks run outside it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (guestsSummary.hasPendingBindings()) {
        return true;
    }
    if (guestsHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The children get the same owner, so observers in the included layouts follow the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    guestsSummary.setLifecycleOwner(lifecycleOwner);
    guestsHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the selector binding and 1 is the property item binding. Any other id is
    // ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeGuestsSummary((GuestsSelectorBinding) object, fieldId);
      case 1 :
        return onChangeGuestsHeader((FilterPropertyItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGuestsSummary(GuestsSelectorBinding GuestsSummary, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other field id returns false and causes no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGuestsHeader(FilterPropertyItemBinding GuestsHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no own expressions, so clearing the flags is the only work before the included
    // bindings run their pending bindings.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(guestsSummary);
    executeBindingsOn(guestsHeader);
  }
}
