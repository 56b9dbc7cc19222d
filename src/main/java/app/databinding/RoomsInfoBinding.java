/*
 * Binds a results layout spread over several root views: a title text, a RecyclerView of items and
 * a button for seeing all rooms. Three variables, visible (id 29), items (50) and count (51), each
 * set their own dirty bit and request a rebind, and 0x8 forces everything. executeBindings
 * recomputes only outputs whose inputs changed: list and title visibility from visible, button
 * text from count, button visibility from both, and list data from items.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.objects.RecyclerViewBindings;
import app.resources.StringResourceIds;
import app.search.util.BrandNameHelper;

import java.util.List;

public class RoomsInfoBinding extends ResultsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  // State
  // Dirty flag bits: 0x1 visible, 0x2 items, 0x4 count, 0x8 invalidate all
  private long dirtyFlags = -1;


  public RoomsInfoBinding(@NonNull final DataBindingComponent bindingComponent,
                          @NonNull final View[] roots) {
    // Three view slots: the title text in 0, the list in 1 and the button in 2.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, includedLayouts, viewsWithIds));
  }

  private RoomsInfoBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View[] roots, @NonNull final Object[] bindings
  ) {
    super(bindingComponent, roots[0], 0
      , (AppCompatButton) bindings[2]
      , (RecyclerView) bindings[1]
      , (AppCompatTextView) bindings[0]
    );
    this.actionButton.setTag(null);
    this.itemList.setTag(null);
    this.titleText.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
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
    boolean variableSet = true;
    if (29 == variableId) {
      // The casts throw ClassCastException for a value of another type; null is accepted for all
      // three.
      setVisible((Boolean) variable);
    } else if (50 == variableId) {
      setItems((List) variable);
    } else if (51 == variableId) {
      setCount((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    // Each setter stores its value, marks its bit, notifies observers under its own id and
    // schedules executeBindings.
    this.mVisible = visible;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setItems(@Nullable List items) {
    this.mItems = items;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setCount(@Nullable Integer count) {
    this.mCount = count;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean visible = this.mVisible;
    List items = this.mItems;
    Integer count = this.mCount;
    int actionButtonVisibility = 0;
    boolean visibleValue;
    int listVisibility;

    // 0xd covers visible, count and the full rebind; a null visible unboxes to false.
    if ((dirtyFlags & 0xdL) != 0) {
      visibleValue = ViewDataBinding.safeUnbox(visible);
      if ((dirtyFlags & 0x9L) != 0) {
        // Bits from 0x10 upward record only on the local copy which branch was taken; 0x80 means
        // visible was true and gates the count check below.
        dirtyFlags |= visibleValue ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 0xdL) != 0) {
        if (visibleValue) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      // Because the list write is guarded by 0x9, this gives VISIBLE when visible is true and GONE
      // when it is false or null.
      if ((dirtyFlags & 0x9L) != 0 && !visibleValue) {
        listVisibility = View.GONE;
      } else {
        listVisibility = View.VISIBLE;
      }
    } else {
      visibleValue = false;
      listVisibility = 0;
    }
    // The button text is rebuilt only when count changes or on a full rebind, formatting the
    // see-all string with the count, a null count unboxing to 0.
    String seeAllRoomsText = (dirtyFlags & 0xcL) != 0
      ? BrandNameHelper.format(actionButton.getResources().getString(StringResourceIds.app_details_room_info_see_all_rooms), ViewDataBinding.safeUnbox(count)) : null;
    int showActionButton;
    // The button needs visible true and a count above 4: count 5 shows it, while count 4 or a null
    // count hides it.
    if ((dirtyFlags & 0x80L) != 0 && ViewDataBinding.safeUnbox(count) > 4) {
      showActionButton = 1;
    } else {
      showActionButton = 0;
    }
    long visibilityDirty = dirtyFlags & 0xdL;
    // actionButtonVisibility starts at 0, which is View.VISIBLE, and becomes GONE whenever
    // showActionButton ends up 0.
    if (visibilityDirty != 0) {
      if (!visibleValue) {
        showActionButton = 0;
      }
      if (visibilityDirty != 0) {
        dirtyFlags |= showActionButton != 0 ? 0x200L : 0x100L;
      }
      if (showActionButton == 0) {
        actionButtonVisibility = View.GONE;
      }
    }

    if ((dirtyFlags & 0xdL) != 0) {
      this.actionButton.setVisibility(actionButtonVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, seeAllRoomsText);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.itemList.setVisibility(listVisibility);
      this.titleText.setVisibility(listVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // List data is resent on a change of items or a full rebind; a change of visible alone does
      // not resend it.
      RecyclerViewBindings.setRecyclerViewData(this.itemList, items);
    }
  }
//endregion

}
