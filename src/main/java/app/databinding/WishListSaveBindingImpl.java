/*
 * Keeps the wish list save screen in step with a WishListSaveViewModel. setViewModel registers the
 * model in observer slot 3, and executeBindings registers the model's error, name and saving
 * observables in slots 0, 1 and 2. When any of them fires, onFieldChange maps the slot to one
 * dirty bit (0x1 error, 0x2 name, 0x4 saving, 0x8 model), and invalidateAll sets 0x10. Each pass
 * snapshots and clears the bits under the lock, then recomputes and writes only the values whose
 * mask intersects them. Two reusable listener objects forward text edits and save clicks to the
 * model.
 */
package app.databinding;

import app.resources2.ViewIds;
import app.resources.StringResourceIds;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.wishlist.WishListSaveViewModel;
import com.teldevo.ui.views.WatchedEditText;

public class WishListSaveBindingImpl extends WishListSaveBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // These five views are mapped by id to slots 5 to 9; tagged views fill slots 1 to 4 and
        // the root coordinator fills slot 0.
        viewIdMap.put(ViewIds.appbar, 5);
        viewIdMap.put(ViewIds.toolbar, 6);
        viewIdMap.put(ViewIds.sv_content, 7);
        viewIdMap.put(ViewIds.container_content, 8);
        viewIdMap.put(ViewIds.wrapper_button, 9);
    }

    /**
     * Created on the first bind with a model and reused afterwards; only their target model is
     * swapped.
     */
    private TextChangeListener textChangeListener;

    private ClickListener clickListener;

    private long dirtyFlags = -1;

    /**
     * The loading indicator is held only here, because the parent class has no field for it.
     */
    private final LoadingDotsView loadingDots;

    public WishListSaveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private WishListSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots, one for each registration index 0 to 3.
        super(bindingComponent, root, 4
                    , (AppBarLayout) bindings[5]
                    , (AppCompatButton) bindings[2]
                    , (CoordinatorLayout) bindings[0]
                    , (LinearLayout) bindings[8]
                    , (WatchedEditText) bindings[1]
                    , (NestedScrollView) bindings[7]
                    , (Toolbar) bindings[6]
                    , (AppCompatTextView) bindings[4]
                    , (FrameLayout) bindings[9]
                );

        this.saveButton.setTag(null);
        this.coordinator.setTag(null);
        this.nameInput.setTag(null);
        this.loadingDots = (LoadingDotsView) bindings[3];
        this.loadingDots.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in every mask executeBindings tests (0x18, 0x19, 0x1e, 0x1c), so a full
            // pass rewrites all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            this.setViewModel((WishListSaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(WishListSaveViewModel ViewModel) {
        // Registering before storing moves slot 3's listener from the old model to the new one, or
        // drops it when the model is null.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the index given to updateRegistration, not a property id of the
                // view model.
                return onTitleChange((ObservableField) object, fieldId);
            case 1 :
                return onNameChange((ObservableField) object, fieldId);
            case 2 :
                return onEnabledChange((ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelChange((WishListSaveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(ObservableField ViewModelError, int fieldId) {
        // Only fieldId 0 marks the error bit 0x1; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChange(ObservableField ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChange(ObservableBoolean ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, the same bit setViewModel sets, so a notification from the model rebinds the
     * listeners and all three derived groups.
     */
    private boolean onViewModelChange(WishListSaveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WishListSaveViewModel viewModel = this.viewModel;
        TextChangeListener viewModelTextChangeListener = null;
        ClickListener viewModelClickListener = null;
        String viewModelError = null;
        int titleTextVisibility = 0;
        boolean viewModelSaving = false;
        String saveButtonText = null;
        boolean hasName = false;
        ObservableBoolean viewModelSavingField = null;
        int loadingDotsVisibility = 0;

        // Mask 0x1f covers every input bit; with none set, the derived values keep their defaults
        // and every write below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Listeners are built only for a non-null model; otherwise both stay null and the
            // writes at the end clear them from the views.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                TextChangeListener textChangeListener = this.textChangeListener;
                if (textChangeListener == null) {
                    textChangeListener = new TextChangeListener();
                    this.textChangeListener = textChangeListener;
                }
                // setValue retargets the cached listener and returns it, or returns null when
                // given null.
                viewModelTextChangeListener = textChangeListener.setValue(viewModel);
                ClickListener clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    this.clickListener = clickListener;
                }
                viewModelClickListener = clickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField viewModelErrorField = null;
                if (viewModel != null) {
                    viewModelErrorField = viewModel.error;
                }
                // Called even with a null field, so an error observable watched earlier is
                // unregistered from slot 0.
                updateRegistration(0, viewModelErrorField);
                if (viewModelErrorField != null) {
                    // read viewModel.error
                    viewModelError = (String) viewModelErrorField.get();
                }
                boolean viewModelErrorIsNull = viewModelError == null;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelErrorIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // titleText shows the error message and is visible only while error is non-null; a
                // null error gives GONE.
                titleTextVisibility = viewModelErrorIsNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                ObservableField viewModelNameField = null;
                if (viewModel != null) {
                    viewModelNameField = viewModel.name;
                }
                updateRegistration(1, viewModelNameField);
                // read !TextUtils.isEmpty(viewModel.name)
                hasName = !TextUtils.isEmpty(viewModelNameField != null ? (String) viewModelNameField.get() : null);
                if((dirtyFlags & 0x1eL) != 0) {
                    if(hasName) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelSavingField = viewModel.saving;
                }
                updateRegistration(2, viewModelSavingField);
                if (viewModelSavingField != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModelSavingField.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSaving) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }
                // While saving, the loading dots show and the button label is replaced; otherwise
                // the label is the rename action string from the button's resources.
                loadingDotsVisibility = viewModelSaving ? View.VISIBLE : View.GONE;
                saveButtonText = viewModelSaving ? "" : this.saveButton.getResources().getString(StringResourceIds.app_wishlist_rename_action);
            }
        }

        // saving is only allowed while a name is entered and no save is running
        boolean saveButtonEnabled = false;
        // Bit 0x40 is set above only when the name block ran and hasName was true, so the saving
        // state is read here even if only the name changed.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                viewModelSavingField = viewModel.saving;
            }
            updateRegistration(2, viewModelSavingField);
            if (viewModelSavingField != null) {
                viewModelSaving = viewModelSavingField.get();
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelSaving) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
            // Worked example: only the name changes to a non-empty value (flags 0x2). Since 0x2 &
            // 0x1c is 0, the saving block above was skipped; this block reads saving as false and
            // the button becomes enabled.
            saveButtonEnabled = !viewModelSaving;
        }
        // This also forces false when no name-related bit was set, but in that case the write
        // below is skipped anyway.
        if ((dirtyFlags & 0x1eL) == 0 || !hasName) {
            saveButtonEnabled = false;
        }

        // Worked example: a saving change alone (0x4) passes the 0x1e and 0x1c masks but not 0x19
        // or 0x18, so the button state, label and dots update while the listeners and error text
        // stay as they are.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.saveButton.setEnabled(saveButtonEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
            this.loadingDots.setVisibility(loadingDotsVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.saveButton.setOnClickListener(viewModelClickListener);
            this.nameInput.setOnTextChangeListener(viewModelTextChangeListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelError);
        }
    }

    /**
     * Forwards each text change to setName on the current model; setValue must have given it a
     * non-null model before it is attached.
     */
    public static class TextChangeListener implements WatchedEditText.OnTextChangeListener {
        private WishListSaveViewModel value;
        public TextChangeListener setValue(WishListSaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(String s) {
            this.value.setName(s);
        }
    }

    /**
     * Passes the clicked view to the model's onSaveClick.
     */
    public static class ClickListener implements View.OnClickListener {
        private WishListSaveViewModel value;
        public ClickListener setValue(WishListSaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSaveClick(arg0);
        }
    }

}
