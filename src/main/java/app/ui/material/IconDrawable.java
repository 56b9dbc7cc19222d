/*
 * Wraps a drawable resource ID as a TypedBridge icon that can only be painted. getPainter loads
 * the resource through ComposeResources2 inside its own replaceable group. createImageVector
 * always throws, so callers must use the painter path. equals and hashCode use only the ID, so two
 * wrappers of the same resource are equal in sets and map keys.
 */
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme2.ComposeResources2;

import bridge.TypedBridge;

public final class IconDrawable implements TypedBridge {
   private final int drawableId;

   public IconDrawable(int drawableId) {
      this.drawableId = drawableId;
   }

   @Override
   public ImageVector createImageVector(Composer composer, int changed) {
      composer.startReplaceableGroup(-879929668);
      // Vector output is not supported, and every call ends with this exception.
      throw new IllegalStateException("HtgIconDrawable can only provide Painter via getPainterResource()");
   }

   public final Painter getPainter(Composer composer, int changed) {
      composer.startReplaceableGroup(1274160693);
      // The painter is looked up from the stored ID each time this is called.
      Painter painter = ComposeResources2.getPainter(this.drawableId, composer, 0);
      composer.endReplaceableGroup();
      return painter;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof IconDrawable) {
            IconDrawable drawable = (IconDrawable)other;
            if (this.drawableId == drawable.drawableId) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      // The hash matches equals: instances with the same ID hash the same.
      return Integer.hashCode(this.drawableId);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("HtgIconDrawable(id=");
      builder.append(this.drawableId);
      builder.append(")");
      return builder.toString();
   }
}
