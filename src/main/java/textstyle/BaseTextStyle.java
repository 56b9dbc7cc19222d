/*
 * Extends the TextRenderer contract with a single integer baseline accessor.
 */
package textstyle;

public interface BaseTextStyle extends TextRenderer {
   int getBaseline();
}
