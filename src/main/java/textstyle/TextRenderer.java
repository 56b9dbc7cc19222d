/*
 * Read-and-configure contract for a text element. It reports layout, lines, runs, spans, colors
 * and typography, and lets callers set an offset, an underline and a price formatter. Layouts can
 * be reached by index or by position, or built from a point plus a LayoutSet lookup.
 */
package textstyle;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

import metrics.Rendering;
import metrics.TextMetrics;

import layout.LayoutSet;
import layout.TextLayout;

import app.format2.PriceFormatter;

import shadow.Shadow;

import span.SpanInfo;

public interface TextRenderer {
   TextLayout createLayout(float x, float y, LayoutSet.Lookup lookup);

   int indexOfLayout(TextLayout layout);

   TextLayout getLayoutAt(int index);

   /**
    * getLines, getRunsAt and getRuns return raw Lists, so element types are not checked and
    * callers must cast.
    */
   List getLines();

   /**
    * Selects runs by a float position, whereas getRuns returns every run.
    */
   List getRunsAt(float position);

   List getRuns();

   SpanInfo getSpanAt(int index);

   int getOffsetAt(int index);

   int getGravity();

   float getTracking();

   float getSpacing();

   Typeface getTypeface();

   int getColorAt(int index);

   float getSize();

   PriceFormatter getFormatter();

   TextLayout getPositionLayout(float x, float y);

   DashPathEffect getDashEffect();

   TextMetrics.Kind getMetrics();

   Rendering.Mode getRenderer();

   void setUnderline(boolean underline);

   String getFontName();

   float getOpacity();

   boolean isAntiAlias();

   boolean isClipped();

   float getLineSpacing();

   boolean isSelected();

   boolean isVisible();

   int getSegments();

   void setOffset(float x, float y);

   SpanInfo getSpanInfo();

   void setFormatter(PriceFormatter formatter);

   float getScale();

   float getRadius();

   Shadow getShadow();

   boolean isEnabled();
}
