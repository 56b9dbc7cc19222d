/*
 * Concrete binding for help_questions_step_fragment. Its constructor maps eight views by id around
 * the coordinator root and passes all nine to HelpQuestionsBinding in slot order. The dirty flags
 * are set only by invalidateAll and cleared only by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.R;
import com.teldevo.ui.screens.help.steps.HelpQuestionsStepViewModel;

import app.resources2.ViewIds;

/**
 * Binding of help_questions_step_fragment. The view model (variable 59) is held for the fragment;
 * the question list is filled by the fragment itself, so no view is written here.
 */
public class HelpQuestionsFragmentBinding extends HelpQuestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids mix app.resources2.ViewIds and com.teldevo.R.id. Each must resolve to the id the
        // layout uses, or mapBindings leaves that slot null.
        sViewsWithIds.put(ViewIds.appbar, 1);
        sViewsWithIds.put(R.id.filterContainer, 2);
        sViewsWithIds.put(R.id.helpContainer, 3);
        sViewsWithIds.put(R.id.contactButton, 4);
        sViewsWithIds.put(ViewIds.rv_questions, 5);
        sViewsWithIds.put(ViewIds.toolbar, 6);
        sViewsWithIds.put(ViewIds.tv_title, 7);
        sViewsWithIds.put(ViewIds.tv_subtitle, 8);
    }

    public HelpQuestionsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root and slots 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HelpQuestionsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in slot order, so the filter container (slot 2) comes before the
        // help container (slot 3).
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (AppCompatButton) bindings[4]
            , (RecyclerView) bindings[5]
            , (Toolbar) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        // Only the root's binding tag is cleared, because no other view here is found by tag.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single full-invalidate bit. Nothing in executeBindings reads it, so
                // its only visible effect is that hasPendingBindings returns true until the next
                // rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can detect a variable that this layout does not
        // declare.
        if (59 == variableId) {
            setViewModel((HelpQuestionsStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HelpQuestionsStepViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, since
        // executeBindings does not read it.
        this.mHelpQuestionsViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole rebind here; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
