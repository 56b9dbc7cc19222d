/*
 * Keeps a toolbar title and a text view in step with a TitledTrackingScreenModel.
 * setContentInfoViewModel registers the model in listener slot 2 and requests a rebind.
 * executeBindings then reads the model's getTitle and getContent fields and registers them in
 * slots 1 and 0. It pushes the title to the toolbar and the HTML-parsed content to titleText.
 * Change callbacks only OR a bit into mDirtyFlags under the binding's monitor, and the view
 * updates run outside that lock.
 */
package app.databinding;

import shared.screen.TitledTrackingScreenModel;
import app.resources2.ViewIds;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds a TitledTrackingScreenModel to the toolbar title and an HTML description. Dirty bits: 0x1
 * description field, 0x2 title field, 0x4 view model, 0x8 full rebind.
 */
public class ContentInfoBinding extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the app bar's id to slot 3 of the four-slot array that mapBindings fills.
        sViewsWithIds.put(ViewIds.appbar, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ContentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 3 reserves listener slots 0 to 2 for the content field, the title field and
        // the model.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.contentContainer.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, the whole-object notification, marks the model dirty. Any other id is
     * ignored and reported as unhandled, and the two handlers below follow the same rule.
     */
    private boolean onChangeViewModel(TitledTrackingScreenModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionField(ObservableField descriptionField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Nullable
    private TitledTrackingScreenModel mViewModel;

    /**
     * Registering first drops the listener of any earlier model in slot 2. A null model
     * unregisters the slot and blanks the title and text on the next pass.
     */
    public void setContentInfoViewModel(@Nullable TitledTrackingScreenModel viewModel) {
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so that a change arriving while the views update sets
        // fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitledTrackingScreenModel contentInfoViewModel = mViewModel;
        String viewModelTitleGet = null;
        Spanned descriptionHtml;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a title-only change sets 0x2, and 0x2 & 0xd is 0, so the content is neither
            // re-read nor pushed.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField descriptionField;
                if (contentInfoViewModel != null) {
                    descriptionField = contentInfoViewModel.getContent();
                } else {
                    descriptionField = null;
                }
                // Re-registering moves the slot 0 listener to the field the current model returns,
                // or removes it when there is none.
                updateRegistration(0, descriptionField);
                String descriptionSource = descriptionField != null ? (String) descriptionField.get() : null;
                // A null source yields null, which clears the text view.
                descriptionHtml = descriptionSource != null ? HtmlCompat.fromHtml(descriptionSource, HtmlCompat.FROM_HTML_MODE_LEGACY) : null;
            } else {
                descriptionHtml = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField titleField;
                if (contentInfoViewModel != null) {
                    titleField = contentInfoViewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    viewModelTitleGet = (String) titleField.get();
                }
            }
        } else {
            descriptionHtml = null;
        }
        // Views are written only for dirty groups, so the null defaults never overwrite an
        // unchanged view.
        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbar.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, descriptionHtml);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionField((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModel((TitledTrackingScreenModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setContentInfoViewModel((TitledTrackingScreenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
