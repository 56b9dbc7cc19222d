/*
 * Binds one BookableServiceItem onto a row with a title, a price, a label and a details button, on
 * top of ServicesOptionalItemBinding. setViewModel stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings then reads four strings from the item and sets texts and visibilities in
 * a single step. The checkbox, the info icon and the guideline are only mapped by ID; no text or
 * visibility is set on them here. Dirty bits are read and cleared under the binding's lock.
 */
package app.databinding;

import app.bookingitems.BookableServiceItem;
import app.resources2.ViewIds;

import android.view.View;

public class CheckboxInfoBinding extends ServicesOptionalItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These view IDs fill slots 5 to 7 of an eight-slot bindings array.
        sViewsWithIds.put(ViewIds.iv_checkbox, 5);
        sViewsWithIds.put(ViewIds.iv_info, 6);
        sViewsWithIds.put(ViewIds.g_vertical_guideline, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * 0x1 means the item changed and 0x2 a full rebind. The starting -1 is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CheckboxInfoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CheckboxInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags on the mapped views are reset to null once mapping has used them.
        this.bDetails.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.priceText.setTag(null);
        this.tvLabel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes every view even if no item is ever set.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted and cast to BookableServiceItem. Other ids return false, and a
        // wrong type throws ClassCastException.
        if (30 == variableId) {
            setViewModel((BookableServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable BookableServiceItem ViewModel) {
        // Only the reference is stored; the views update on the next executeBindings pass.
        this.mViewModel = ViewModel;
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
        // The bits are read and cleared together, so a change made during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookableServiceItem viewModel = mViewModel;
        boolean viewModelActionNameBoolean = false;
        boolean viewModelDetailsLinkBoolean = false;
        java.lang.String viewModelActionName = null;
        java.lang.String viewModelDetailsLink = null;
        java.lang.String viewModelPriceText = null;
        java.lang.String viewModelLabel = null;
        int actionNameVisibility = 0;
        int detailsLinkVisibility = 0;

        // Either bit causes a full reread of the item, because all four views depend on the same
        // object.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null. Both visibilities then become GONE
                // and the texts are cleared.
                if (viewModel != null) {
                    // read viewModel.getActionName()
                    viewModelActionName = viewModel.getActionName();
                    // read viewModel.getPriceText()
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.getLabel()
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.getDetailsLink()
                    viewModelDetailsLink = viewModel.getDetailsLink();
                }


                // read viewModel.getActionName() != null
                viewModelActionNameBoolean = (viewModelActionName) != (null);
                // read viewModel.getDetailsLink() != null
                viewModelDetailsLinkBoolean = (viewModelDetailsLink) != (null);
            // These bits record which branch each null check took; views are written only further
            // down.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelActionNameBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDetailsLinkBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.getActionName() != null ? View.VISIBLE : View.GONE
            actionNameVisibility = ((viewModelActionNameBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.getDetailsLink() != null ? View.VISIBLE : View.GONE
            detailsLinkVisibility = ((viewModelDetailsLinkBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The details button is visible only with a non-null details link, and the title only with
        // a non-null action name. Example: actionName "Add" and detailsLink null show the title
        // reading Add and set bDetails to GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bDetails.setVisibility(detailsLinkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelLabel);
            // Visibility and text are set together, so a hidden title also gets null text.
            this.titleText.setVisibility(actionNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelActionName);
        }
    }
}
