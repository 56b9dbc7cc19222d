/*
 * Drives a details screen from a DetailsBaseViewModel. The toolbar shows a title and a count
 * subtitle, and the list, loading dots and error view are shown or hidden from the model's loading
 * and error state. setDetailsViewModel registers the model in listener slot 3 and requests a
 * rebind. executeBindings fetches each observable child, registers it in its own slot (0 loading,
 * 1 title, 2 subtitle, 4 error) and applies only the view groups whose dirty bits are set.
 * Observable callbacks reach onFieldChange, which ORs the matching source bit, and retry clicks on
 * the error view return to the model through onClick.
 */
package app.databinding;

import app.resources2.ViewIds;
import listeners.ClickHandler;
import app.resources.StringResourceIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.ui.screens.details.DetailsBaseViewModel;
import com.teldevo.ui.views.ErrorView;

/**
 * Binds a DetailsBaseViewModel to the toolbar, list, loading dots and error view, and forwards retry
 * clicks. Source bits: 0x1 isLoaded, 0x2 title, 0x4 subtitle, 0x8 view model, 0x10 error, 0x20
 * full rebind. Higher bits are set only inside executeBindings, to record which branch each
 * condition took.
 */
public class DetailsBinding extends DetailsToolbarBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the app bar's id to slot 5 of the six-slot array. The constructor reads slots 0 to
        // 4 as root, loading view, error view, list and toolbar.
        sViewsWithIds.put(ViewIds.appbar, 5);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x20, so the binding is pending from
     * creation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final LoadingDotsView loadingView;
    @NonNull
    private final ErrorView errorView;
    /**
     * Created once in the constructor, and attached to the error view only on a full rebind.
     */
    @NonNull
    private final View.OnClickListener retryListener;
    @Nullable
    private DetailsBaseViewModel mViewModel;

    public DetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five listener slots, 0 to 4, matching the registrations in executeBindings.
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[4]
            );
        this.list.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (LoadingDotsView) bindings[1];
        this.loadingView.setTag(null);
        this.errorView = (ErrorView) bindings[2];
        this.errorView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Source id 1 goes to ClickHandler along with this callback. onClick does not check the
        // id, and this is the only ClickHandler the binding creates.
        this.retryListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Each handler below accepts only field id 0, the whole-object notification, and then sets its
     * one source bit. Other ids return false and change nothing.
     */
    private boolean onChangeViewModel(DetailsBaseViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoaded(ObservableBoolean isLoadedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(ObservableField errorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField subtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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

    /**
     * Registering before storing drops the previous model's listener in slot 3, and bit 0x8 makes
     * every group re-read from the new model. A null model leaves all fields null, isLoaded false
     * and no error.
     */
    public void setDetailsViewModel(@Nullable DetailsBaseViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Notifications that arrive mid-pass set new bits and trigger another pass. The branch
        // bits ORed into this local copy below never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsBaseViewModel viewModel = mViewModel;
        boolean areaSelected;
        boolean isLoaded;
        boolean notLoaded;
        int recyclerVisibility;
        String subtitle;
        ObservableField errorField;
        LocalizedException error;
        String errorTitle;
        String errorMessage;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x2a is title, view model or full rebind. Here the title is resolved only far enough
            // to pick a branch: 0x200 when the model has filter bounds, 0x100 otherwise.
            long titleDirty = dirtyFlags & 0x2aL;
            if (titleDirty != 0) {
                if (viewModel != null) {
                    areaSelected = viewModel.hasFilterBounds();
                } else {
                    areaSelected = false;
                }
                if (titleDirty != 0) {
                    if (areaSelected) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                areaSelected = false;
            }
            // 0x39 is loading field, view model, error or full rebind. The error bit is included
            // because error and loading state together decide the visibilities.
            long loadedDirty = dirtyFlags & 0x39L;
            if (loadedDirty != 0) {
                ObservableBoolean isLoadedField;
                if (viewModel != null) {
                    isLoadedField = viewModel.isLoading();
                } else {
                    isLoadedField = null;
                }
                updateRegistration(0, isLoadedField);
                if (isLoadedField != null) {
                    // isLoaded is the negation of the isLoading() field. With no model or no field
                    // it stays false, which shows the not-loaded state.
                    isLoaded = !isLoadedField.get();
                } else {
                    isLoaded = false;
                }
                if (loadedDirty != 0) {
                    // These bits record the branch taken. The 0x2400 test below matches either
                    // 0x400 (isLoaded false) or 0x2000 (notLoaded true), both meaning not loaded.
                    dirtyFlags |= isLoaded ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    dirtyFlags |= isLoaded ? 32768L : 16384L;
                }
                notLoaded = !isLoaded;
                if ((dirtyFlags & 0x39L) != 0) {
                    dirtyFlags |= notLoaded ? 8192L : 4096L;
                }
                // The list stays hidden until loaded.
                recyclerVisibility = (dirtyFlags & 0x29L) != 0 && !isLoaded ? View.GONE : View.VISIBLE;
            } else {
                notLoaded = false;
                isLoaded = false;
                recyclerVisibility = 0;
            }
            // 0x2c is subtitle, view model or full rebind, and the subtitle comes from
            // getCountLabelHolder.
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getCountLabelHolder();
                } else {
                    subtitleField = null;
                }
                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = (String) subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // 0x38 is view model, error or full rebind. The exception's key becomes the error
            // view's title and its localized message the text; a null error clears both.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    errorField = viewModel.getErrorHolder();
                } else {
                    errorField = null;
                }
                updateRegistration(4, errorField);
                if (errorField != null) {
                    error = (LocalizedException) errorField.get();
                } else {
                    error = null;
                }
                if (error != null) {
                    errorTitle = error.getKey();
                    errorMessage = error.getLocalizedMessage();
                } else {
                    errorTitle = null;
                    errorMessage = null;
                }
            } else {
                errorField = null;
                error = null;
                errorTitle = null;
                errorMessage = null;
            }
        } else {
            subtitle = null;
            errorField = null;
            error = null;
            errorTitle = null;
            errorMessage = null;
            notLoaded = false;
            isLoaded = false;
            recyclerVisibility = 0;
            areaSelected = false;
        }
        int loadingHidden = 1;
        String title;
        // 0x100 is set only when the title group is dirty and no area is selected, so only then is
        // the title field read and registered in slot 1.
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableField titleField;
            if (viewModel != null) {
                titleField = viewModel.getTitleLabelHolder();
            } else {
                titleField = null;
            }
            updateRegistration(1, titleField);
            if (titleField != null) {
                title = (String) titleField.get();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        int errorShown;
        // Runs only when not loaded. The error field is fetched again because the block above may
        // have skipped it, for example when only the loading bit 0x1 changed. errorShown becomes 1
        // when an error is present.
        if ((dirtyFlags & 0x2400L) != 0) {
            if (viewModel != null) {
                errorField = viewModel.getErrorHolder();
            }
            updateRegistration(4, errorField);
            if ((errorField != null ? (LocalizedException) errorField.get() : error) != null) {
                errorShown = 1;
            } else {
                errorShown = 0;
            }
        } else {
            errorShown = 0;
        }
        // With filter bounds, the toolbar shows the selected-area string resource instead of the
        // title field.
        String toolbarTitle = (dirtyFlags & 0x2aL) != 0
                ? areaSelected ? this.toolbar.getResources().getString(StringResourceIds.app_search_location_map_selected_area) : title : null;
        long visibilityDirty = dirtyFlags & 0x39L;
        int errorVisibility;
        int loadingVisibility;
        // Worked cases: loaded gives loadingHidden 1 and errorShown 0, so both the dots and the
        // error view are gone. Not loaded with an error gives 1 and 1, so only the error view
        // shows. Not loaded without an error gives 0 and 0, so only the dots show.
        if (visibilityDirty != 0) {
            // Loading dots stay visible only while nothing is loaded and no error is set
            if (!isLoaded) {
                loadingHidden = errorShown;
            }
            if (!notLoaded) {
                errorShown = 0;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= loadingHidden != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 0x39L) != 0) {
                dirtyFlags |= errorShown != 0 ? 131072L : 65536L;
            }
            errorVisibility = errorShown != 0 ? View.VISIBLE : View.GONE;
            loadingVisibility = loadingHidden != 0 ? View.GONE : View.VISIBLE;
        } else {
            errorVisibility = 0;
            loadingVisibility = 0;
        }
        // The list follows only loading state (0x29), while the dots and error view also react to
        // the error bit (0x39).
        if ((dirtyFlags & 0x29L) != 0) {
            this.list.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.loadingView.setVisibility(loadingVisibility);
            this.errorView.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.errorView.setError(errorMessage);
            this.errorView.setErrorTitle(errorTitle);
        }
        // 0x20 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.errorView.setOnRetryListener(this.retryListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.toolbar.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.toolbar.setTitle(toolbarTitle);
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
        // 0x20 lies in every group mask, so a single pass refreshes all views.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoaded((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModel((DetailsBaseViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelError((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setDetailsViewModel((DetailsBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View view) {
            DetailsBaseViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onRetry();
            }
    }
}
