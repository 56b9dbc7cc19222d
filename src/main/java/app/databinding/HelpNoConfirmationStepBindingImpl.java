/*
 * Concrete binding for help_no_confirmation_step_fragment. setVariable routes the three known ids
 * to their setters. The two span setters set dirty bits and request a rebind. executeBindings then
 * reads those bits and the stored spans to build the title text. Every read and write of
 * mDirtyFlags after construction happens inside synchronized(this).
 */
package app.databinding;

import android.text.style.ClickableSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.help.steps.HelpNoConfirmationStepViewModel;

import app.help2.BookingHelpText;
import app.resources2.ViewIds;

/**
 * Binding of help_no_confirmation_step_fragment. The two link spans (variables 63 and 34) go into
 * the no-confirmation text of titleText; the view model (59) is only held.
 */
public class HelpNoConfirmationStepBindingImpl extends HelpNoConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are views found only by id; slot 0 is the coordinator root, and slot 1 is
        // the bound title text, which is found by its binding tag rather than by id.
        sViewsWithIds.put(ViewIds.appbar, 2);
        sViewsWithIds.put(ViewIds.container, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.tv_description, 5);
    }

    public HelpNoConfirmationStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the bound title text and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HelpNoConfirmationStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        // The two tagged views, coordinator and title text, have their binding tags cleared once
        // mapping has found them.
        this.coordinator.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit in the flag map, and the mask 0xb in
                // executeBindings includes it (0x8 | 0x2 | 0x1). A full invalidate therefore
                // rebuilds the text even when no span has changed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable was not taken; a value
        // of the wrong type fails in the cast with ClassCastException.
        if (59 == variableId) {
            setViewModel((HelpNoConfirmationStepViewModel) variable);
        }
        else if (34 == variableId) {
            setFirstLinkSpan((ClickableSpan) variable);
        }
        else if (63 == variableId) {
            setSecondLinkSpan((ClickableSpan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HelpNoConfirmationStepViewModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, since
        // executeBindings does not read it.
        this.viewModel = ViewModel;
    }

    /**
     * The span of the "get in touch" link (noConfirmationClickableSpan).
     */
    @Override
    public void setFirstLinkSpan(@Nullable ClickableSpan span) {
        this.firstLinkSpan = span;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding see property 34 change; the rebind that follows is scheduled
        // rather than run at once, so several setter calls can share one executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * The span of the "find out" link (wrongEmailClickableSpan).
     */
    @Override
    public void setSecondLinkSpan(@Nullable ClickableSpan span) {
        this.secondLinkSpan = span;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means a setter that runs during the
        // rebind sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickableSpan noConfirmationClickableSpan = this.firstLinkSpan;
        ClickableSpan wrongEmailClickableSpan = this.secondLinkSpan;
        CharSequence noConfirmationText = null;

        // The text is built once both spans are there; it carries them as its two links.
        if ((dirtyFlags & 0xbL) != 0) {
            // If either span is null, the title keeps its previous text and is not cleared.
            // Example: after invalidateAll the flags are 0x8, and 0x8 & 0xb = 0x8 is non-zero, so
            // the text is rebuilt once both spans are set.
            if (noConfirmationClickableSpan != null && wrongEmailClickableSpan != null) {
                // Note the argument order: the second link span, held as wrongEmailClickableSpan,
                // is passed before the first.
                noConfirmationText = BookingHelpText.buildNoConfirmationText(getRoot().getContext(), wrongEmailClickableSpan, noConfirmationClickableSpan);
                TextViewBindingAdapter.setText(this.titleText, noConfirmationText);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noConfirmationClickableSpan
        flag 1 (0x2L): wrongEmailClickableSpan
        flag 3 (0x8L): null
    flag mapping end*/
}
