/*
 * Creates a new IconDrawable on every call and returns it typed as TypedBridge.
 */
package app.ui.material;

import bridge.TypedBridge;

public abstract class IconDrawables {
   public static final TypedBridge of(int drawableId) {
      return (TypedBridge)(new IconDrawable(drawableId));
   }
}
