/*
 * Binds one SelectableOption to a single text view and uses the option's count, with the values 3
 * to 7 recognised, to choose its style, colour, size, start and bottom padding and top margin.
 * setModel stores the model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags, derives every attribute, then writes all seven to the view in
 * one block. The model is not registered for observation, so changes inside an option only appear
 * after setModel or invalidateAll runs again.
 */
package app.databinding;

import app.ui.common.ViewUtils;
import app.callbacks.objects.TextViewBindings;
import app.order.model.SelectableOption;
import app.resources.ColorRes2;
import app.resources.DimenRes;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CustomerSupportTextBinding extends CustomerSupportTextItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because the only view, the root text view in slot 0, is found without an id table.
     */
    private static final SparseIntArray viewIds = null;
    
    private long dirtyFlags = -1;
    
    public CustomerSupportTextBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, CustomerSupportTextBinding.includedLayouts, CustomerSupportTextBinding.viewIds));
    }
    
    private CustomerSupportTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observable fields: the model is held but never watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 30 is the only variable id this binding accepts, and setModel reports the same id to
        // notifyPropertyChanged.
        if (30 == variableId) {
            this.setModel((SelectableOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setModel(final SelectableOption model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SelectableOption model = this.model;
        // The higher bits ORed in below never change the low two bits, so every later mask test in
        // this method gives the same answer as this one.
        final long long1 = dirtyFlags & 0x3L;
        int modelCount;
        String modelGetLabel;
        boolean isTypeSix;
        boolean isTypeFive;
        boolean isTypeSeven;
        String textStyle;
        float paddingStart;
        int textColor;
        float textSize;
        // The option type selects padding, spacing, text size, colour and style of the text.
        if (long1 != 0L) {
            // A null model behaves like count 0 with no label: normal weight, icon start padding,
            // black body-size text, no top margin and xxxs bottom padding.
            if (model != null) {
                modelCount = model.getCount();
                modelGetLabel = model.getLabel();
            } else {
                modelGetLabel = null;
                modelCount = 0;
            }
            isTypeSix = (modelCount == 6);
            final boolean isTypeThree = (modelCount == 3);
            isTypeFive = (modelCount == 5);
            isTypeSeven = (modelCount == 7);
            if (long1 != 0L) {
                dirtyFlags |= isTypeSix ? 163840L : 81920L;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                dirtyFlags |= isTypeThree ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                dirtyFlags |= isTypeFive ? 160L : 80L;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (isTypeSeven) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Count 6 is the only bold case.
            textStyle = isTypeSix ? "bold" : "normal";
            // Count 3 removes the start padding; every other count, 0 included, keeps the icon
            // padding.
            paddingStart = isTypeThree ? this.textView.getResources().getDimension(DimenRes.zero)
                    : this.textView.getResources().getDimension(DimenRes.padding_customer_support_icon);
            // Count 5 gets dark gray caption-size text. Colour and size are read here, before
            // isTypeFive is overwritten further down, so counts 6 and 7 keep black body-size text.
            textColor = getColorFromResource(this.textView, isTypeFive ? ColorRes2.gray_dark : ColorRes2.black);
            textSize = isTypeFive ? this.textView.getResources().getDimension(DimenRes.text_size_caption)
                    : this.textView.getResources().getDimension(DimenRes.text_size_body);
        } else {
            modelGetLabel = null;
            textStyle = null;
            textSize = 0.0f;
            paddingStart = 0.0f;
            textColor = 0;
            modelCount = 0;
            isTypeFive = false;
            isTypeSeven = false;
            isTypeSix = false;
        }
        // Bit 0x100 was set above whenever the binding is dirty and the count is not 7, so this is
        // true for count 4.
        boolean noBottomPadding = (dirtyFlags & 0x100L) != 0x0L && modelCount == 4;
        final long long2 = dirtyFlags & 0x3L;
        boolean isTypeSixOrSeven;
        if (long2 != 0L) {
            isTypeSixOrSeven = isTypeSix || isTypeSeven;
            if (long2 != 0L) {
                dirtyFlags |= isTypeSixOrSeven ? 2048L : 1024L;
            }
        } else {
            isTypeSixOrSeven = false;
        }
        final long long3 = dirtyFlags & 0x3L;
        float paddingBottom;
        if (long3 != 0L) {
            // Count 7 also drops the bottom padding, so counts 4 and 7 get zero and every other
            // count gets the xxxs dimension.
            if (isTypeSeven) {
                noBottomPadding = true;
            }
            if (long3 != 0L) {
                dirtyFlags |= noBottomPadding ? 8L : 4L;
            }
            Resources resources;
            int bottomDimenId;
            if (noBottomPadding) {
                resources = this.textView.getResources();
                bottomDimenId = DimenRes.zero;
            } else {
                resources = this.textView.getResources();
                bottomDimenId = DimenRes.xxxs;
            }
            paddingBottom = resources.getDimension(bottomDimenId);
        } else {
            paddingBottom = 0.0f;
        }
        final long long4 = dirtyFlags & 0x3L;
        float marginTop;
        if (long4 != 0L) {
            // Reuses isTypeFive as the top-margin switch, so counts 5, 6 and 7 get the xxs margin
            // and the rest get none. For example, count 6 ends bold, black and body-size, with an
            // xxs top margin and xxxs bottom padding.
            if (isTypeSixOrSeven) {
                isTypeFive = true;
            }
            if (long4 != 0L) {
                dirtyFlags |= isTypeFive ? 524288L : 262144L;
            }
            marginTop = this.textView.getResources().getDimension(isTypeFive ? DimenRes.xxs : DimenRes.zero);
        } else {
            marginTop = 0.0f;
        }
        // Runs only when the model or a full invalidation was dirty, and writes every attribute,
        // so nothing from an earlier model is left on the view.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // getDimension gives a float pixel size; the int cast drops any fraction.
            ViewUtils.setTopMargin(this.textView, (int) marginTop);
            ViewBindingAdapter.setPaddingBottom(this.textView, paddingBottom);
            ViewBindingAdapter.setPaddingStart(this.textView, paddingStart);
            TextViewBindingAdapter.setText(this.textView, modelGetLabel);
            this.textView.setTextColor(textColor);
            TextViewBindingAdapter.setTextSize(this.textView, textSize);
            TextViewBindings.setTextStyle(this.textView, textStyle);
        }
    }
}
