/*
 * Styles a Toolbar from three boolean switches and a background color int.
 */
package app.config2;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarStyler {
   void apply(Toolbar toolbar, boolean isTransparent, boolean isLightMode, boolean isBordered, int bgColor);
}
