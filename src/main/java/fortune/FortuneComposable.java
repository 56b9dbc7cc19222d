/*
 * Packs every argument of a spin-wheel drawing call into a two-argument function object. It can
 * then be passed wherever a Function2 taking a Composer and an Integer is expected, and drawn
 * later without rebuilding the argument list.
 */
package fortune;

import androidx.compose.runtime.Composer;

import app.theme5.HtgFont;
import app.ui.layout.Modifier2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FortuneComposable implements Function2 {
   public final List items;
   public final String label;
   public final Function0 onStart;
   public final Function0 onFinish;
   public final Modifier2 modifier;
   public final List colors;
   public final HtgFont font;
   public final float radius;
   public final float borderWidth;
   public final long animationDuration;
   public final float offset;
   public final int rotations;
   public final int segments;
   public final int seed;

   /**
    * Values are stored exactly as given with no checks, so handling the ranges of radius,
    * rotations, segments or seed is left entirely to drawSpinWheel.
    */
   public FortuneComposable(List items, String label, Function0 onStart, Function0 onFinish, Modifier2 modifier, List colors, HtgFont font, float radius, float borderWidth, long animationDuration, float offset, int rotations, int segments, int seed) {
      this.items = items;
      this.label = label;
      this.onStart = onStart;
      this.onFinish = onFinish;
      this.modifier = modifier;
      this.colors = colors;
      this.font = font;
      this.radius = radius;
      this.borderWidth = borderWidth;
      this.animationDuration = animationDuration;
      this.offset = offset;
      this.rotations = rotations;
      this.segments = segments;
      this.seed = seed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
       // composer is cast to Composer and changed to Integer, so any other argument types throw a
       // ClassCastException here. The fields are passed in declaration order, with the composer
       // and the Integer appended last.
       return SpinWheelKt.drawSpinWheel(this.items, this.label, this.onStart, this.onFinish, this.modifier, this.colors, this.font, this.radius, this.borderWidth, this.animationDuration, this.offset, this.rotations, this.segments, this.seed, (Composer)composer, (Integer)changed);
   }
}
