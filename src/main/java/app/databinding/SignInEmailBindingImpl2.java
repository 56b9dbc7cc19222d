/*
 * Drives the email sign-in screen from a SignInEmailViewModel: a ViewFlipper hosts three included
 * page bindings, and the displayed child follows the view model's observable page. setViewModel
 * and the change handlers set bits in mDirtyFlags under this object's lock. executeBindings takes
 * and clears those bits, pushes the view model into the includes, flips to the page, then runs the
 * includes' own passes. invalidateAll, hasPendingBindings and setLifecycleOwner also reach all
 * three includes.
 */
package app.databinding;

import app.callbacks.objects.ViewFlipperBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SignInEmailBindingImpl2 extends SignInEmailBinding5  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots: root coordinator 0, flipper 1, the three includes 2 to 4, and the app
    // bar, toolbar and scroll view 5 to 7. The includes are declared with the flipper, slot 1, as
    // their parent.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"sign_in_email_input_view", "sign_in_predefined_email_view", "sign_in_email_sent_view"},
            new int[] {2, 3, 4},
            new int[] {app.resources2.LayoutIds.sign_in_email_input_view, app.resources2.LayoutIds.sign_in_predefined_email_view, app.resources2.LayoutIds.sign_in_email_sent_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.resources2.ViewIds.appbar, 5);
    sViewsWithIds.put(app.resources2.ViewIds.toolbar, 6);
    sViewsWithIds.put(app.resources2.ViewIds.sv_content, 7);
  }
  // views
  @NonNull
  private final ViewFlipper flipper;

  /**
   * Bit meanings: 0x1 predefined-email include, 0x2 page field, 0x4 email-sent include, 0x8 input
   * include, 0x10 view model, 0x20 full invalidate.
   */
  private long mDirtyFlags = -1L;

  public SignInEmailBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SignInEmailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (app.databinding.SignInEmailBinding6) bindings[2]
        , (app.databinding.SignInEmailBinding2) bindings[4]
        , (app.databinding.SignInEmailBinding3) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
    this.coordinatorLayout.setTag(null);
    // Registers this binding as the container of each include before invalidateAll runs.
    setContainedBinding(this.inputView);
    setContainedBinding(this.predefinedEmailView);
    setContainedBinding(this.emailSentView);
    this.flipper = (android.widget.ViewFlipper) bindings[1];
    this.flipper.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x20 is set, but both masks in executeBindings contain it, so a full invalidate
        // re-reads the page and re-sends the view model.
        mDirtyFlags = 0x20L;
    }
    inputView.invalidateAll();
    emailSentView.invalidateAll();
    predefinedEmailView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Any pending include makes the whole screen count as pending, even when this binding's own
    // flags are zero.
    if (inputView.hasPendingBindings()) {
        return true;
    }
    if (emailSentView.hasPendingBindings()) {
        return true;
    }
    if (predefinedEmailView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (59 == variableId) {
         setViewModel((com.teldevo.ui.screens.authentication.email.SignInEmailViewModel) variable);
      }
      else {
         variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable com.teldevo.ui.screens.authentication.email.SignInEmailViewModel viewModel) {
    // Moves observable slot 4 to the new view model before storing it, so changes on the old one
    // no longer reach onViewModelChange.
    updateRegistration(4, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // set lifecycle owner to sub-binding classes
    inputView.setLifecycleOwner(lifecycleOwner);
    emailSentView.setLifecycleOwner(lifecycleOwner);
    predefinedEmailView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot leads to one handler that sets its own dirty bit. An unknown slot returns false,
    // so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onPredefinedEmailChange((SignInEmailBinding2) object, fieldId);
      case 1 :
        return onStateFieldChange((androidx.databinding.ObservableField<com.teldevo.ui.screens.authentication.email.SignInEmailViewModel.Page>) object, fieldId);
      case 2 :
        return onEmailSentChange((SignInEmailBinding3) object, fieldId);
      case 3 :
        return onInputViewChange((SignInEmailBinding6) object, fieldId);
      case 4 :
        return onViewModelChange((com.teldevo.ui.screens.authentication.email.SignInEmailViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Like the four handlers below it, this reacts only to field id 0, here by setting bit 0x1. Any
   * other id leaves the flags alone and returns false.
   */
  private boolean onPredefinedEmailChange(SignInEmailBinding2 binding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onStateFieldChange(androidx.databinding.ObservableField<com.teldevo.ui.screens.authentication.email.SignInEmailViewModel.Page> stateField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onEmailSentChange(SignInEmailBinding3 binding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onInputViewChange(SignInEmailBinding6 binding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onViewModelChange(com.teldevo.ui.screens.authentication.email.SignInEmailViewModel model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeros the flags in one locked step, so a change arriving during the pass sets
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelPageValue = 0;
    com.teldevo.ui.screens.authentication.email.SignInEmailViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<com.teldevo.ui.screens.authentication.email.SignInEmailViewModel.Page> viewModelPage = null;
    com.teldevo.ui.screens.authentication.email.SignInEmailViewModel.Page viewModelPageGetValue = null;

    // 0x32 covers the page, the view model and a full invalidate. For example, setViewModel sets
    // 0x10, which passes here and at 0x30 below. A page change alone sets 0x2, which passes here
    // only.
    if ((dirtyFlags & 0x32L) != 0) {



        if (viewModel != null) {
          // read viewModel.page
          viewModelPage = viewModel.page;
        }
        // Re-registers slot 1 on each pass through this block, so page changes are watched on the
        // current view model's field rather than an earlier one.
        updateRegistration(1, viewModelPage);


        if (viewModelPage != null) {
          // read viewModel.page.getValue()
          viewModelPageGetValue = viewModelPage.get();
        }


        // Without a view model, page field or page value, the index stays 0 and the flipper shows
        // its first child.
        if (viewModelPageGetValue != null) {
          // read viewModel.page.getValue().getValue()
          viewModelPageValue = viewModelPageGetValue.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {

        this.inputView.setViewModel(viewModel);
        this.predefinedEmailView.setViewModel(viewModel);
        this.emailSentView.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        ViewFlipperBindings.setDisplayedChild(this.flipper, viewModelPageValue);
    }
    // Runs each include's pending pass after the view model has been pushed to it above.
    executeBindingsOn(inputView);
    executeBindingsOn(emailSentView);
    executeBindingsOn(predefinedEmailView);
  }
}
