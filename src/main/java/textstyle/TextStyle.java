/*
 * Adds letter spacing, color, font families, alignment, line limits and boldness on top of
 * BaseTextStyle.
 */
package textstyle;

public interface TextStyle extends BaseTextStyle {
   float getLetterSpacing();

   int getColor();

   String[] getFontFamilies();

   int getAlignment();

   int getLineLimit();

   int getMaxLines();

   boolean isBold();
}
