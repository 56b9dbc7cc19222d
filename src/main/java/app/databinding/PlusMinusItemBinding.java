/*
 * Binds one bookable service item to a plus/minus row made of an action button, a details button,
 * a status icon, a label and a price. Setting the item or calling invalidateAll sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later swaps the flags for zero under the
 * object lock and, when bit 0x1 or 0x2 is set, reads the item and writes the icon, tint, text and
 * visibilities. hasPendingBindings reports whether any bit is still set.
 */
package app.databinding;

import app.bookingitems.BookableServiceItem;
import app.resources.ColorRes2;
import app.resources.DrawableRes2;
import app.resources2.ViewIds;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlusMinusItemBinding extends ServicesAddItemBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Only iv_info is located through this id map, and it lands in slot 6 of the bindings array.
    viewIdMap.put(ViewIds.iv_info, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. Bit 0x1
   * means the item changed and 0x2 means a full refresh.
   */
  private long dirtyFlags = -1;

  public PlusMinusItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 is the root ConstraintLayout and slots 1 to 6 are the child views handed
    // to the base constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }
  private PlusMinusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatImageButton) bindings[5]
      , (AppCompatButton) bindings[4]
      , (AppCompatImageView) bindings[1]
      , (AppCompatImageView) bindings[6]
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[3]
    );
    // Clears the tag of each view taken from slots 0 to 5; the iv_info view in slot 6 keeps its
    // tag.
    this.actionButton.setTag(null);
    this.bDetails.setTag(null);
    this.ivIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvLabel.setTag(null);
    this.tvPrice.setTag(null);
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
    // Variable id 30 is the item, the same id setItem passes to notifyPropertyChanged; any other
    // id is rejected with false.
    if (30 == variableId) {
      setItem((BookableServiceItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BookableServiceItem Item) {
    this.item = Item;
    synchronized(this) {
      // The lock guards the flag against executeBindings, which reads and clears it under the same
      // lock.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step, so a setItem arriving during this pass sets
    // 0x1 again and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BookableServiceItem Item = this.item;
    String itemPriceText = null;
    String itemLabel = null;
    String itemDetailsLink = null;
    boolean itemCanIncrement = false;
    boolean itemIsActive = false;
    Drawable actionButtonDrawable = null;
    int leftIconTintColor = 0;
    int subtitleViewVisibility = 0;
    int confirmButtonVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item every value keeps its default: no label or price text, the minus icon,
        // the gray_light tint, and both the price and the details button GONE.
        if (Item != null) {
          itemPriceText = Item.getPriceText();
          itemLabel = Item.getLabel();
          itemDetailsLink = Item.getDetailsLink();
          itemCanIncrement = Item.canIncrement();
          itemIsActive = Item.isActive();
        }
      if ((dirtyFlags & 0x3L) != 0) {
        if(itemCanIncrement) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(itemIsActive) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }

      boolean itemPriceTextNotNull = itemPriceText != null;
      boolean itemDetailsLinkNotNull = itemDetailsLink != null;
      // Example: canIncrement true picks ic_plus_dark_24dp, and isActive false picks gray_light
      // for the icon tint.
      actionButtonDrawable = AppCompatResources.getDrawable(actionButton.getContext(), itemCanIncrement ? DrawableRes2.ic_plus_dark_24dp : DrawableRes2.ic_minus_dark_24dp);
      leftIconTintColor = getColorFromResource(ivIcon, itemIsActive ? ColorRes2.success_normal : ColorRes2.gray_light);
      if ((dirtyFlags & 0x3L) != 0) {
        if(itemPriceTextNotNull) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(itemDetailsLinkNotNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // The price and the details button are shown only when their strings are non-null, so a
      // non-null empty price still leaves tvPrice visible.
      subtitleViewVisibility = itemPriceTextNotNull ? View.VISIBLE : View.GONE;
      confirmButtonVisibility = itemDetailsLinkNotNull ? View.VISIBLE : View.GONE;
    }

    // Views are touched only when bit 0x1 or 0x2 was set; a pass with neither bit leaves them
    // unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.actionButton, actionButtonDrawable);
      this.bDetails.setVisibility(confirmButtonVisibility);
      TextViewBindingAdapter.setText(this.tvLabel, itemLabel);
      this.tvPrice.setVisibility(subtitleViewVisibility);
      TextViewBindingAdapter.setText(this.tvPrice, itemPriceText);
      // tint lists on image views need API 21
      if (getBuildSdkInt() >= 21) {
        this.ivIcon.setImageTintList(Converters.convertColorToColorStateList(leftIconTintColor));
      }
    }
  }
}
