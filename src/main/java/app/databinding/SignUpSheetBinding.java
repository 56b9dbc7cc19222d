/*
 * Abstract binding for a sign-up sheet holding its coordinator, frame, title text and sign-up
 * buttons view; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.SignUpButtonsView;

public abstract class SignUpSheetBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final SignUpButtonsView signUpButtons;

  /**
   * Stores the given views without checking them; the NonNull marks are not enforced at runtime,
   * so a null argument would be kept as is.
   */
  protected SignUpSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, FrameLayout frame, AppCompatTextView titleText,
      SignUpButtonsView signUpButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.frame = frame;
    this.titleText = titleText;
    this.signUpButtons = signUpButtons;
  }
}
