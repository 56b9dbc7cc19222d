/*
 * Drives the HTML content screen's progress bar from the view model's observable progress value.
 * setViewModel stores the model and registers it in slot 1. Each binding pass reads getProgress,
 * registers that field in slot 0, and sets the bar's visibility and progress. Changes to either
 * observed object arrive through onFieldChange, which sets a dirty bit so that the next pass
 * rebinds. The bits are 0x1 for a progress-field change, 0x2 for a view model set or change, and
 * 0x4 for a full invalidation.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.htmlcontent.HtmlContentViewModel;

public class HtmlContentBindingImpl extends HtmlContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit starts set, so the binding reports pending work until invalidateAll narrows the
     * value to 0x4.
     */
    private long dirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not listed here; the constructor takes them as the coordinator and the
        // progress bar.
        sViewsWithIds.put(ViewIds.appbar, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.wv_html_content, 4);
    }

    public HtmlContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HtmlContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the progress field and 1 for the view model.
        // These match the ids used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (Toolbar) bindings[3]
            , (WebView) bindings[4]
            );
        this.coordinatorLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also passes to notifyPropertyChanged is accepted. Any
        // other id returns false and changes nothing, and the cast throws if the variable is not
        // an HtmlContentViewModel.
        if (59 == variableId) {
            setViewModel((HtmlContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HtmlContentViewModel viewModel) {
        // Registering swaps the listener over to the new model, so its change notifications arrive
        // in slot 1 and set 0x2. Passing null leaves no model observed.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The field is taken as a raw ObservableField; its value is cast to Integer only
                // when executeBindings reads it.
                return onChangeViewModelProgress((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((HtmlContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableField viewModelProgress, int fieldId) {
        // Only a change reported with field id 0 dirties the binding; notifications for any other
        // field id are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(HtmlContentViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the flags under the lock means that a change reported while the
        // views are being written sets fresh bits and schedules another pass, rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelProgressLessThan100 = false;
        int viewModelProgressValue = 0;
        HtmlContentViewModel viewModel = mViewModel;
        int progressBarVisibility = 0;
        ObservableField viewModelProgress = null;

        // The mask 0x7 covers all three triggers, so any one of them recomputes both the
        // visibility and the progress.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Registration is redone on every pass, so after a view model swap the listener
                // follows the new progress field. With no view model, nothing stays registered in
                // slot 0.
                updateRegistration(0, viewModelProgress);

                // read viewModel.progress.get()
                viewModelProgressValue = ViewDataBinding.safeUnbox(viewModelProgress != null ? ((Integer) viewModelProgress.get()) : null);

                // read viewModel.progress.get() < 100
                viewModelProgressLessThan100 = viewModelProgressValue < 100;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressLessThan100) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.progress.get() < 100 ? View.VISIBLE : View.GONE
                progressBarVisibility = ((viewModelProgressLessThan100) ? (View.VISIBLE) : (View.GONE));
        }

        // Example: a progress of 45 gives VISIBLE with the bar at 45, and a progress of 100 or
        // more gives GONE. A null model or a null value unboxes to 0, so the bar shows at 0.
        if ((dirtyFlags & 0x7L) != 0) {
                this.progressBar.setVisibility(progressBarVisibility);
            this.progressBar.setProgress(viewModelProgressValue);
        }
    }
}
