/*
 * Binds a contact item's text view to a partner option. The label becomes the text. A positive
 * position adds a start drawable with small drawable padding; a zero or negative position drops
 * the drawable and uses a larger start padding instead. setPartner records bit 0x1 and
 * invalidateAll sets 0x2, and both request a rebind. executeBindings takes both bits under the
 * lock and resets every text attribute when either is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.DimenRes;

public class IconTextBinding extends CustomerSupportContactItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public IconTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone stands for a full refresh; the 0x3 mask in executeBindings covers it
                // together with the partner bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted, and it is routed to setPartner.
        if (30 == variableId) {
            setPartner((app.order.model.SelectableOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPartner(app.order.model.SelectableOption Partner) {
        this.partner = Partner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
        java.lang.String partnerGetLabel = null;
        app.order.model.SelectableOption partner = this.partner;
        // partner.getPosition() > 0
        boolean partnerGetPositionGt0 = false;
        int partnerGetPosition = 0;
        float paddingStart = 0;
        float drawablePadding = 0;
        Drawable drawableStart = null;
        Drawable positionDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null partner leaves the position at 0 and the label null, so it binds like a
            // partner without an icon and clears the text.
            if (partner != null) {
                partnerGetPosition = partner.getPosition();
                partnerGetLabel = partner.getLabel();
            }

            partnerGetPositionGt0 = (((partnerGetPosition) > (0)) ? true : false);

            if((dirtyFlags & 0x3L) != 0) {
                if(partnerGetPositionGt0) {
                        // Only the positive branch sets 0x80 (part of 0xa8, absent from 0x54), and
                        // that bit is the one that lets the drawable load below.
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }

                // Example: position 0 gives a compound padding of DimenRes.zero and a start
                // padding of padding_customer_support_icon. A position of 5 swaps them to xxs and
                // zero.
                drawablePadding = text.getResources().getDimension(partnerGetPositionGt0 ? DimenRes.xxs : DimenRes.zero);
                paddingStart = text.getResources().getDimension(partnerGetPositionGt0 ? DimenRes.zero : DimenRes.padding_customer_support_icon);
        }

        // the position is a drawable resource, loaded only when it is positive
        if ((dirtyFlags & 0x80L) != 0) {
                // Loaded through the root's context. 0x80 is set only inside the 0x3 branch, so
                // this runs only on a partner change or a full refresh.
                positionDrawable = getRoot().getContext().getDrawable(partnerGetPosition);
        }
        // Otherwise drawableStart stays null, which removes any icon left over from an earlier
        // partner.
        if ((dirtyFlags & 0x3L) != 0 && partnerGetPositionGt0) {
                drawableStart = positionDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The float dimension is truncated to whole pixels, so 4.5 becomes 4.
            this.text.setCompoundDrawablePadding((int) drawablePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.text, paddingStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.text, drawableStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, partnerGetLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partner
        flag 1 (0x2L): null
    flag mapping end*/
}
