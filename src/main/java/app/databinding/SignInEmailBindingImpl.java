/*
 * Binds a SignInEmailViewModel's email ObservableField to the titleText view and keeps that text
 * current. There are two observed slots: slot 1 is the view model, registered in setViewModel, and
 * slot 0 is its email field, re-registered on every rebind. onFieldChange turns a notification
 * from either slot into a dirty bit. executeBindings snapshots and clears the bits and, if any is
 * set, reads viewModel.email.get() and writes it with setText; a null view model or email field
 * leaves null text.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.ui.screens.authentication.email.SignInEmailViewModel;

public class SignInEmailBindingImpl extends SignInEmailBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by id; slot 1, the text view that receives the email, and slot 0,
        // the root, are found by their binding tags.
        sViewsWithIds.put(ViewIds.iv_graphic, 2);
        sViewsWithIds.put(ViewIds.tv_title, 3);
        sViewsWithIds.put(ViewIds.tv_email_message, 4);
        sViewsWithIds.put(ViewIds.b_open_email_client, 5);
    }

    public SignInEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the tagged text view and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SignInEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observed slots used by updateRegistration: 0
        // for the email field and 1 for the view model.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the binding tags on the root and the bound text view; setRootTag then stores this
        // binding on the root.
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is 0x4, inside the 0x7 mask, so the first pass runs the email
                // lookup even before a view model is set.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false.
        if (59 == variableId) {
            setViewModel((SignInEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SignInEmailViewModel ViewModel) {
        // Registers first, so changes to the new view model reach onFieldChange through slot 1,
        // replacing any earlier registration in that slot.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is the email ObservableField and 1 is the view model;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((SignInEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmail(ObservableField<String> EmailObservableField, int fieldId) {
        // Only id 0, the all-properties notification, counts; ObservableField raises that id on
        // set, so each new email value marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SignInEmailViewModel ViewModel, int fieldId) {
        // Reacts only to the all-properties id 0; a change announced with a specific property id
        // returns false and triggers no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets under the lock, so a notification arriving during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmailGet = null;
        SignInEmailViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelEmail = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.email;
            }
            // Re-registers slot 0 on every pass, so the binding follows whichever email field the
            // current view model exposes and stops listening to the previous one; with null, no
            // field is observed.
            updateRegistration(0, viewModelEmail);

            if (viewModelEmail != null) {
                // read viewModel.email.get()
                viewModelEmailGet = viewModelEmail.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: if the field holds "x", the view shows x; after email.set("y"), slot 0 sets
            // 0x1 and the next pass shows y.
            TextViewBindingAdapter.setText(this.titleText, viewModelEmailGet);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
