/*
 * Binds a customer-support button inside a LinearLayout. The button text is a string resource
 * whose placeholder is filled from the presenter's label, and a click calls onContactClicked on
 * the view model. Setters and observable changes record bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the parts
 * whose bits were set. The view model is also registered in observable slot 0, so its whole-object
 * change notifications mark it dirty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.screens.customersupport.CustomerSupportViewModel;

public class CustomerSupportButtonBinding2 extends CustomerSupportButtonBinding implements app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    /**
     * A single listener that forwards to _internalCallbackOnClick with source id 1; it is created
     * once here and attached in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback1;

    public CustomerSupportButtonBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's two bound views into an array: index 0 is the root
        // LinearLayout and index 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomerSupportButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, before setRootTag marks the
        // root as belonging to this binding.
        this.supportButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        // Sets up the first pass so that it attaches the click listener and sets the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, because 0x4 already triggers every
                // update that executeBindings makes.
                mDirtyFlags = 0x4L;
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
        // Id 30 routes to setPresenter and id 59 to setViewModel; any other id returns false, so
        // the caller knows this layout has no such variable.
        if (30 == variableId) {
            setPresenter((app.order.model.SelectableOption) variable);
        }
        else if (59 == variableId) {
            setViewModel((CustomerSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(app.order.model.SelectableOption Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CustomerSupportViewModel ViewModel) {
        // Moves the change listener from the previous view model to the new one in slot 0, which
        // is why onFieldChange handles local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // No update in executeBindings depends on bit 0x1, because the click callback reads
            // the field only when the button is pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    private boolean onChangeViewModel(CustomerSupportViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed. Notifications for single properties return
        // false, so they request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CustomerSupportViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        CustomerSupportViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The field is read once into a local; with no view model set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onContactClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.order.model.SelectableOption presenter = this.presenter;
        java.lang.String presenterGetLabel = null;

        // 0x6 means the presenter bit (0x2) or a full refresh (0x4). A null presenter leaves the
        // label null before substitution.
        if ((dirtyFlags & 0x6L) != 0) {
            if (presenter != null) {
                presenterGetLabel = presenter.getLabel();
            }
            // the label text contains a "[PARTNER]" placeholder for the partner label
            presenterGetLabel = com.teldevo.shared.common.util.StringFormat.replace(supportButton.getResources().getString(app.resources.StringResourceIds.app_customer_support_button_label), "[PARTNER]", presenterGetLabel);
        }
        // Only a full refresh attaches the listener. Because the listener never changes, later
        // presenter or view model changes do not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.supportButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supportButton, presenterGetLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
