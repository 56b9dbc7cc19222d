/*
 * Abstract binding that holds one FrameLayout, passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class FrameBinding3 extends androidx.databinding.ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout frame;

  protected FrameBinding3(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.FrameLayout frame
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
