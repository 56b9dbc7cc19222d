/*
 * Holds the one AppCompatButton view of a bound layout as a public final field, passed in by a
 * subclass constructor; variables and binding logic are left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatButton button;


  protected ActionButtonBinding(@NonNull final Object bindingComponent,
                                @NonNull final View root, final int variableCount,
                                @NonNull final AppCompatButton button
  ) {
    super(bindingComponent, root, variableCount
    );
    this.button = button;
  }
}
