/*
 * Binds a layout that shows an observable count. setCount registers the ObservableInt and marks
 * bit 0 dirty, and a later change in its value marks the same bit through onFieldChange.
 * executeBindings then turns the current value into text and a visibility for the first text view.
 * A positive count makes that view visible with the number as text. Zero, a negative value or a
 * null ObservableInt hides it with GONE, though the text is still set.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelCountBinding extends ViewFiltersButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the label view is looked up by id, at slot 2. Slot 1 is located by its binding tag,
    // which the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tv_label, 2);
  }

  // views
  private final LinearLayout mboundView0;

  // bit 0: count changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  public LabelCountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LabelCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, index 0, is used to observe the count.
    super(bindingComponent, root, 1
          , (AppCompatTextView) bindings[1]
          , (AppCompatTextView) bindings[2]
          );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.first.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // Variable id 6 is the count; any other id returns false, so the caller knows the variable was
    // not set.
    boolean variableSet = true;
    switch (variableId) {
      case 6 :
        setCount((ObservableInt) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(ObservableInt Count) {
    // updateRegistration stores the ObservableInt in local field 0, so a change in it reaches
    // onFieldChange with id 0. Passing null drops the registration.
    updateRegistration(0, Count);
    this.count = Count;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding are told that property 6 changed before the rebind is scheduled.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCount((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCount(ObservableInt Count, int fieldId) {
    // Only fieldId 0 sets the count bit; other field ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableInt count = this.count;
    String countText = null;
    int labelVisibility = 0;
    int countValue = 0;
    boolean hasCount = false;

    // Mask 0x3 covers both the count bit and the full-rebind bit, so either one recomputes and
    // reapplies the values.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null count the value stays 0, which gives the text "0" and GONE.
        if (count != null) {
            // read count.get()
            countValue = count.get();
        }

        // read count.get() > 0
        hasCount = (countValue) > (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(hasCount) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read String.valueOf(count.get())
        countText = String.valueOf(countValue);
        // read count.get() > 0 ? View.VISIBLE : View.GONE
        labelVisibility = ((hasCount) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.first.setVisibility(labelVisibility);
        TextViewBindingAdapter.setText(this.first, countText);
    }
  }
}
