/*
 * Drives a list screen's loading, error, content and refresh views from a view model set under
 * variable id 59. Setters and observable listeners only set dirty bits and request a rebind;
 * executeBindings takes and clears the bits under the lock, reads current values and writes only
 * the views whose inputs changed. Observables are re-registered in slots 0 loading, 1 empty, 2
 * refreshing, 3 error and 4 view model whenever they are read, so listeners follow the current
 * view model.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import com.teldevo.shared.view.android.LoadingDotsView;
import com.teldevo.shared.view.android.PersistentStateRecyclerView;
import com.teldevo.ui.screens.pelrirel.PelriRelViewModel;
import com.teldevo.ui.views.ErrorView;

public class PelriRelBinding2 extends PelriRelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The id table places the appbar and toolbar views in slots 6 and 7 of the eight-slot bindings
    // array.
    viewsWithIds.put(ViewIds.appbar, 6);
    viewsWithIds.put(ViewIds.toolbar, 7);
  }

  // View Binders
  @Nullable
  private RetryClickListener retryListener;

  // State
  // Dirty flag bits: 0x1 loading, 0x2 empty, 0x4 refreshing, 0x8 error, 0x10 view model, 0x20 invalidate all
  private long dirtyFlags = -1;

  // views
  @NonNull
  private final LoadingDotsView loadingView;
  @NonNull
  private final ErrorView errorView;
  @NonNull
  private final LinearLayout container;


  public PelriRelBinding2(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }

  private PelriRelBinding2(@NonNull final DataBindingComponent bindingComponent,
                                @NonNull final View root, @NonNull final Object[] bindings
  ) {
    // 5 is the number of observable slots, matching local field ids 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5
      , (AppBarLayout) bindings[6]
      , (PersistentStateRecyclerView) bindings[2]
      , (SwipeRefreshLayout) bindings[1]
      , (Toolbar) bindings[7]
      , (CoordinatorLayout) bindings[0]
    );
    this.loadingView = (LoadingDotsView) bindings[3];
    this.loadingView.setTag(null);
    this.errorView = (ErrorView) bindings[4];
    this.errorView.setTag(null);
    this.container = (LinearLayout) bindings[5];
    this.container.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 marks a full rebind; every mask guarding a view write includes it, so each view is
      // written on the next pass.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 59 is the binding id of the view model variable
    if (59 == variableId) {
      setViewModel((PelriRelViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PelriRelViewModel viewModel) {
    // Registering slot 4 replaces the listener on any previous view model, so a whole-object
    // change of the new one sets 0x10 through onChangeViewModel.
    updateRegistration(4, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

//region properties

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot number given to updateRegistration; each case maps a slot to
    // its own dirty bit.
    switch (localFieldId) {
      case 0:
        return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeRefreshingFlag((ObservableBoolean) object, fieldId);
      case 3:
        return onChangeErrorField((ObservableField) object, fieldId);
      case 4:
        return onChangeViewModel((PelriRelViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(PelriRelViewModel viewModel, int fieldId) {
    // Only fieldId 0, a change of the whole object, marks the bit; returning true here and in the
    // handlers below makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoadingFlag(ObservableBoolean observableBooleanLoadingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRefreshingFlag(ObservableBoolean observableBooleanRefreshingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEmptyFlag(ObservableBoolean observableBooleanEmptyFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeErrorField(ObservableField observableErrorField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

//endregion

//region bindings

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means changes arriving during this pass set fresh bits
    // for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final PelriRelViewModel viewModel = this.viewModel;
    int noError = 1;
    boolean notLoading;
    RetryClickListener retryListenerFromViewModel;
    boolean refreshing;
    ObservableField errorField;
    LocalizedException error;
    int errorIsNull;
    int errorVisibility;
    int loadingVisibility;
    String errorTitle;
    String errorMessage;

    // Masks pair a source bit with 0x10 and 0x20: 0x31 is loading, 0x34 refreshing, 0x38 error,
    // 0x30 view model alone, and 0x3b everything feeding the container and refresh layout
    // visibility.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x3bL) != 0) {
        ObservableBoolean loadingFlag;
        if (viewModel != null) {
          loadingFlag = viewModel.loading;
        } else {
          loadingFlag = null;
        }
        // With no view model this registers null, dropping any listener left in slot 0.
        updateRegistration(0, loadingFlag);
        boolean loading;
        if (loadingFlag != null) {
          loading = loadingFlag.get();
        } else {
          loading = false;
        }
        if ((dirtyFlags & 0x31L) != 0) {
          // Bits from 0x40 upward are set only on the local copy to record which branch a
          // condition took; they never reach the field.
          dirtyFlags |= loading ? 0x80000L : 0x40000L;
        }
        // Since loadingView is written only under 0x31, this yields VISIBLE while loading and GONE
        // otherwise; a null view model or flag counts as not loading.
        if ((dirtyFlags & 0x31L) != 0 && !loading) {
          loadingVisibility = View.GONE;
        } else {
          loadingVisibility = View.VISIBLE;
        }
        notLoading = !loading;
        if ((dirtyFlags & 0x3bL) != 0) {
          // 0x8000 and 0x200 mark the not-loading branch and trigger the empty and error lookups
          // below; 0x4100 marks the loading branch, where neither lookup runs.
          dirtyFlags |= notLoading ? 0x8200L : 0x4100L;
        }
      } else {
        notLoading = false;
        loadingVisibility = 0;
      }
      // One RetryClickListener is reused across passes and pointed at the current view model;
      // without a view model the retry listener becomes null.
      if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
        RetryClickListener listener = this.retryListener;
        if (listener == null) {
          listener = new RetryClickListener();
          this.retryListener = listener;
        }
        retryListenerFromViewModel = listener.withViewModel(viewModel);
      } else {
        retryListenerFromViewModel = null;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        ObservableBoolean refreshingFlag;
        if (viewModel != null) {
          refreshingFlag = viewModel.refreshing;
        } else {
          refreshingFlag = null;
        }
        updateRegistration(2, refreshingFlag);
        if (refreshingFlag != null) {
          refreshing = refreshingFlag.get();
        } else {
          refreshing = false;
        }
      } else {
        refreshing = false;
      }
      long errorDirty = dirtyFlags & 0x38L;
      if (errorDirty != 0) {
        if (viewModel != null) {
          errorField = viewModel.error;
        } else {
          errorField = null;
        }
        updateRegistration(3, errorField);
        if (errorField != null) {
          // The field value is cast to LocalizedException; getKey gives the error title and
          // getLocalizedMessage the message, and errorView is shown only when the error is
          // non-null.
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
        if (error == null) {
          errorIsNull = 1;
        } else {
          errorIsNull = 0;
        }
        if (errorDirty != 0) {
          if (errorIsNull != 0) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        errorVisibility = errorIsNull != 0 ? View.GONE : View.VISIBLE;
      } else {
        errorVisibility = 0;
        errorField = null;
        error = null;
        errorIsNull = 0;
        errorTitle = null;
        errorMessage = null;
      }
    } else {
      notLoading = false;
      refreshing = false;
      errorVisibility = 0;
      errorField = null;
      error = null;
      retryListenerFromViewModel = null;
      errorIsNull = 0;
      loadingVisibility = 0;
      errorTitle = null;
      errorMessage = null;
    }
    boolean emptyValue;
    boolean notEmpty;
    ObservableBoolean emptyFlag;
    // Runs only on the not-loading branch, reading empty and registering slot 1; while loading,
    // the empty flag is not read.
    if ((dirtyFlags & 0x8000L) != 0) {
      if (viewModel != null) {
        emptyFlag = viewModel.empty;
      } else {
        emptyFlag = null;
      }
      updateRegistration(1, emptyFlag);
      if (emptyFlag != null) {
        emptyValue = emptyFlag.get();
      } else {
        emptyValue = false;
      }
      notEmpty = !emptyValue;
    } else {
      notEmpty = false;
      emptyValue = false;
      emptyFlag = null;
    }
    // Also only when not loading: errorIsNull is recomputed from the current error, so visibility
    // stays right when only loading or empty changed.
    if ((dirtyFlags & 0x200L) != 0) {
      if (viewModel != null) {
        errorField = viewModel.error;
      }
      updateRegistration(3, errorField);
      if (errorField != null) {
        error = (LocalizedException) errorField.get();
      }
      if (error == null) {
        errorIsNull = 1;
      } else {
        errorIsNull = 0;
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (errorIsNull != 0) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
    }
    long visibilityDirty = dirtyFlags & 0x3bL;
    int notLoadingAndNoError;
    // notLoadingAndNoError is 1 only when not loading and the error is null; notEmpty is forced
    // false while loading.
    if (visibilityDirty != 0) {
      if (notLoading) {
        notLoadingAndNoError = errorIsNull;
      } else {
        notLoadingAndNoError = 0;
      }
      if (!notLoading) {
        notEmpty = false;
      }
      if (visibilityDirty != 0) {
        if (notLoadingAndNoError != 0) {
          dirtyFlags |= 0x200000L;
        } else {
          dirtyFlags |= 0x100000L;
        }
      }
      if ((dirtyFlags & 0x3bL) != 0) {
        if (notEmpty) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
    } else {
      notEmpty = false;
      notLoadingAndNoError = 0;
    }
    if ((dirtyFlags & 0x200000L) != 0) {
      if (viewModel != null) {
        emptyFlag = viewModel.empty;
      }
      updateRegistration(1, emptyFlag);
      if (emptyFlag != null) {
        emptyValue = emptyFlag.get();
      }
    }
    // On the not-empty branch noError is recomputed, using the error read earlier when the field
    // is null, and replaces errorIsNull.
    if ((dirtyFlags & 0x800L) != 0) {
      if (viewModel != null) {
        errorField = viewModel.error;
      }
      updateRegistration(3, errorField);
      if ((errorField != null ? (LocalizedException) errorField.get() : error) != null) {
        noError = 0;
      }
      if ((dirtyFlags & 0x38L) != 0) {
        dirtyFlags |= noError != 0 ? 0x2000L : 0x1000L;
      }
      errorIsNull = noError;
    }
    long bindDirty = dirtyFlags & 0x3bL;
    int containerVisibility;
    int refreshLayoutVisibility;
    // Container ends VISIBLE only when not loading, not empty and without error; refreshLayout
    // only when not loading, without error and empty is true. For example, loading false, empty
    // true, no error gives container GONE and refreshLayout VISIBLE; loading true hides both and
    // shows loadingView.
    if (bindDirty != 0) {
      if (!notEmpty) {
        errorIsNull = 0;
      }
      if (notLoadingAndNoError == 0) {
        emptyValue = false;
      }
      if (bindDirty != 0) {
        dirtyFlags |= errorIsNull != 0 ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 0x3bL) != 0) {
        dirtyFlags |= emptyValue ? 0x20000L : 0x10000L;
      }
      containerVisibility = errorIsNull != 0 ? View.VISIBLE : View.GONE;
      refreshLayoutVisibility = emptyValue ? View.VISIBLE : View.GONE;
    } else {
      containerVisibility = 0;
      refreshLayoutVisibility = 0;
    }

    if ((dirtyFlags & 0x31L) != 0) {
      this.loadingView.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      this.errorView.setVisibility(errorVisibility);
      this.errorView.setError(errorMessage);
      this.errorView.setErrorTitle(errorTitle);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // The retry listener is set whenever the view model changes, even while the error view is
      // hidden.
      this.errorView.setOnRetryListener(retryListenerFromViewModel);
    }
    if ((dirtyFlags & 0x3bL) != 0) {
      this.container.setVisibility(containerVisibility);
      this.refreshLayout.setVisibility(refreshLayoutVisibility);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Runs only on a full rebind, so the list is told once per invalidate not to clear its state
      // after restoration.
      this.recyclerView.setClearStateAfterRestoration(false);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // refreshing is false when the view model or its refreshing flag is null.
      this.refreshLayout.setRefreshing(refreshing);
    }
  }

  public static class RetryClickListener implements View.OnClickListener {
    private PelriRelViewModel value;

    public RetryClickListener withViewModel(PelriRelViewModel value) {
      this.value = value;
      // Returns null for a null view model, so the error view gets no listener rather than one
      // with nothing to call.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.onRetryClick(view);
    }
  }
//endregion

}
