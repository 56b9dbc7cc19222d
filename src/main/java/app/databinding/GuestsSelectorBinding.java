/*
 * Abstract base that exposes the guest selector layout's views as public fields and declares the
 * setter for the view model variable. The concrete binding locates the root layout, the five
 * steppers and the spinner container, then passes them to the constructor in the order shown. The
 * protected view model field starts as null, because nothing in this class assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding2.BaseFilterViewModel;

import com.teldevo.ui.views.ValueStepperView;
import com.teldevo.ui.views.controls.ValueSpinnerViewContainer;

public abstract class GuestsSelectorBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ValueStepperView adultsStepper;

  public final ValueStepperView childrenStepper;

  public final ValueStepperView infantsStepper;

  public final ValueStepperView seniorsStepper;

  public final ValueStepperView roomsStepper;

  public final ValueSpinnerViewContainer spinnerContainer;

  protected BaseFilterViewModel mGuests;

  protected GuestsSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ValueStepperView adultsStepper, ValueStepperView childrenStepper,
      ValueStepperView infantsStepper, ValueStepperView seniorsStepper,
      ValueStepperView roomsStepper, ValueSpinnerViewContainer spinnerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.adultsStepper = adultsStepper;
    this.childrenStepper = childrenStepper;
    this.infantsStepper = infantsStepper;
    this.seniorsStepper = seniorsStepper;
    this.roomsStepper = roomsStepper;
    this.spinnerContainer = spinnerContainer;
  }

  /**
   * Abstract, so each concrete binding decides how the value is stored and applied to the views.
   */
  public abstract void setGuests(BaseFilterViewModel guests);
}
