/*
 * Abstract binding for the email sign-in screen. It holds an app bar, a toolbar, coordinator and
 * scroll containers, and three included sub-bindings for the input, predefined email and
 * email-sent pages. Subclasses set a nullable bindable SignInEmailViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.authentication.email.SignInEmailViewModel;

public abstract class SignInEmailBinding5 extends ViewDataBinding {
  /**
   * Nullable, so anything reading it must cope with no view model being set.
   */
  @Nullable
  @Bindable
  protected SignInEmailViewModel viewModel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Included layouts appear here as their own binding objects rather than views, and each one
   * keeps its own pending state.
   */
  @NonNull
  public final SignInEmailBinding6 inputView;

  @NonNull
  public final SignInEmailBinding2 predefinedEmailView;

  @NonNull
  public final SignInEmailBinding3 emailSentView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  protected SignInEmailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinatorLayout, SignInEmailBinding6 inputView,
      SignInEmailBinding2 predefinedEmailView, SignInEmailBinding3 emailSentView,
      NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.inputView = inputView;
    this.predefinedEmailView = predefinedEmailView;
    this.emailSentView = emailSentView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }
}
