/*
 * Builds an ImageVector during composition from a Composer and change flags.
 */
package app.ui.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public interface ComposeIconProvider {
    ImageVector createImageVector(Composer composer, int changed);
}
