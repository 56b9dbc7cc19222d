/*
 * Holds the one FrameLayout view of a bound layout as a public final field, passed in by a
 * subclass constructor; it defines no variables, and binding logic is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final FrameLayout container;


  protected FrameContainerBinding2(@NonNull final Object bindingComponent,
                                   @NonNull final View root, final int variableCount,
                                   @NonNull final FrameLayout container
  ) {
    super(bindingComponent, root, variableCount
    );
    this.container = container;
  }
}
